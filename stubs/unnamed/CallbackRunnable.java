// Stand-in for the ad SDK's future listener: hands a completed future's outcome to its callback.
package unnamed;

import java.util.concurrent.ExecutionException;

public class CallbackRunnable implements Runnable {
    private final AdFuture future;
    private final CompletionCallback callback;

    public CallbackRunnable(AdFuture future, CompletionCallback callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object result;
        try {
            result = future.get();
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        }
        callback.onSuccess(result);
    }
}
