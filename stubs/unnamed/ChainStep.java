// Stand-in for the ad SDK's batch step: once the previous step is done, waits for its own future.
package unnamed;

public class ChainStep {
    private final AdFuture next;

    public ChainStep(TaskRunner runner, CompletionCallback callback, AdFuture next) {
        this.next = next;
    }

    public AdFuture apply(Object previous) {
        return next;
    }
}
