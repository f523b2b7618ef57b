// Stand-in for the ad SDK's future callback.
package unnamed;

public interface CompletionCallback {
    void onSuccess(Object result);

    void onFailure(Throwable cause);
}
