// Stand-in for the ad SDK's measurement session handle.
package unnamed;

public class SessionHandle {}
