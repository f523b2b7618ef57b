/*
 * Stand-in for the background-work library's serial task executor: one background thread runs the
 * tasks in order.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SerialTaskExecutor {
    private final Executor executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "WorkSerial");
        thread.setDaemon(true);
        return thread;
    });

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
