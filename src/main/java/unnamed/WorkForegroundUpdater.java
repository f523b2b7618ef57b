/*
 * Moves a running work item into the foreground. setForegroundAsync queues a task on the serial
 * task executor and returns a SettableResult at once. The task looks up the item's state in the
 * WorkSpecStore and rejects items that are missing or finished. It then asks the foreground
 * handler to start foreground for the id and starts a service with an intent built from the
 * context, id and details. The result completes with null on success or with the thrown exception
 * on failure.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.WorkDatabase;

import java.util.UUID;

public class WorkForegroundUpdater implements ForegroundSetter {
    public final WorkSpecStore workSpecDao;
    public final ForegroundHandler foregroundProcessor;
    public final SerialTaskExecutor taskExecutor;

    static {
        WorkLogger.tag("WMFgUpdater");
    }

    public WorkForegroundUpdater(WorkDatabase workDatabase, ForegroundHandler foregroundProcessor, SerialTaskExecutor workTaskExecutor) {
        this.foregroundProcessor = foregroundProcessor;
        this.taskExecutor = workTaskExecutor;
        // The store is fetched once here and reused by every task queued later.
        this.workSpecDao = workDatabase.u();
    }

    public AsyncResult<Void> setForegroundAsync(final Context context, final UUID uuid, final ForegroundDetails foregroundInfo) {
        final SettableResult future = new SettableResult<>();
        this.taskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Skipped when the result was already cancelled.
                    if (!(future.value instanceof AbstractResult.Cancelled)) {
                        String id = uuid.toString();
                        androidx.work.h state = WorkForegroundUpdater.this.workSpecDao.getState(id);
                        // A null state means the store has no record for this id; both cases end
                        // in the exception, which the catch below puts into the result.
                        if (state == null || state.isFinished()) {
                            throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                        }
                        ((WorkProcessor) WorkForegroundUpdater.this.foregroundProcessor).startForeground(id, foregroundInfo);
                        Intent intent = androidx.work.impl.foreground.a.b(context, id, foregroundInfo);
                        context.startService(intent);
                    }
                    // Reached also when the result was already cancelled, so set(null) runs
                    // whether or not the foreground steps were skipped.
                    future.set(null);
                } catch (Throwable t) {
                    future.setException(t);
                }
            }
        });
        return future;
    }
}
