// Stand-in for the ad SDK's executor: runs each task at once on the calling thread.
package unnamed;

import java.util.concurrent.Executor;

public class AdExecutor implements Executor {
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
