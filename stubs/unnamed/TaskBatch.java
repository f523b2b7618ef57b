// Stand-in for the ad SDK's task batch.
package unnamed;

import java.util.List;

public class TaskBatch {
    public List futures;
}
