// Stand-in for the ad SDK's ping scheduler.
package unnamed;

import java.util.concurrent.Executor;

public class DispatchScheduler {
    public Executor executor;
}
