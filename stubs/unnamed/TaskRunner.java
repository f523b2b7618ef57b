// Stand-in for the ad SDK's task runner.
package unnamed;

import java.util.concurrent.Executor;

public class TaskRunner {
    public Executor executor;

    // Stand-in: the runner holds nothing to release.
    public static void finish(TaskRunner runner) {
    }
}
