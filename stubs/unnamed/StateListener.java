// Stand-in for the ad SDK's state listener.
package unnamed;

public interface StateListener {}
