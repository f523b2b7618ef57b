// Stand-in for the ad SDK's show callback.
package unnamed;

public interface ShowCallback {}
