// Stand-in for the ad SDK's player event info.
package unnamed;

public class EventInfo {}
