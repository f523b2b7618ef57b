// Stand-in for the ad SDK's JSON callback.
package unnamed;

public interface JsonCallback {}
