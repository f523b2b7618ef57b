// Stand-in for the ad SDK's listenable future.
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public interface AdFuture<V> {
    void b(Runnable listener, Executor executor);

    // The result of a completed future; a failure comes wrapped in ExecutionException.
    V get() throws ExecutionException;
}
