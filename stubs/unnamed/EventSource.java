// Stand-in for the ad SDK's player event source.
package unnamed;

public class EventSource {}
