/*
 * Stand-in for the concurrency library's listenable future: a result that is set later.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public interface AsyncResult<V> {
    /**
     * Waits for the result; a failure throws ExecutionException with its cause.
     */
    V get() throws InterruptedException, ExecutionException;

    /**
     * Cancels the result if still pending; returns whether it did.
     */
    boolean cancel();
}
