// Stand-in for the ad SDK's status source.
package unnamed;

public interface StatusSource {
    Object getStatus();
}
