/*
 * Stand-in for the background-work library's work continuation: enqueue() stores the requests as
 * enqueued work specs and runs them in order on the serial work thread.
 */
package unnamed;

import java.util.List;

public class WorkChain {
    private final WorkScheduler scheduler;
    private final List<?> works;

    public WorkChain(WorkScheduler scheduler, List works) {
        this.scheduler = scheduler;
        this.works = works;
    }

    /**
     * This returns nothing here, unlike WorkManager's WorkContinuation.enqueue(), which returns an
     * Operation to observe.
     */
    public void enqueue() {
        scheduler.taskExecutor.execute(() -> {
            for (Object work : works) {
                OneTimeWork request = (OneTimeWork) work;
                scheduler.database.u().insert(request.id.toString(), request.workerClass.getName());
            }
            for (Object work : works) {
                scheduler.processor.startWork((OneTimeWork) work);
            }
        });
    }
}
