// Stand-in for the ad SDK's failure handler of a promise.
package unnamed;

public interface FailureHandler {
    void onFailure(Throwable cause);
}
