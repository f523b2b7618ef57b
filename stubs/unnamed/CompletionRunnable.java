// Stand-in for the ad SDK's completion of an empty batch.
package unnamed;

public class CompletionRunnable implements Runnable {
    private final CompletionCallback callback;

    public CompletionRunnable(CompletionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onSuccess(null);
    }
}
