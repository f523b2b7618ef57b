// Stand-in for the ad SDK's batch error handler: reports a failed step, then lets the batch go on.
package unnamed;

public class ErrorForwarder {
    private final CompletionCallback callback;

    public ErrorForwarder(CompletionCallback callback) {
        this.callback = callback;
    }

    public AdFuture apply(Throwable cause) {
        callback.onFailure(cause);
        return com.google.android.gms.internal.ads.r2.a(null);
    }
}
