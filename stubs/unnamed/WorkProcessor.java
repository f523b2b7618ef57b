/*
 * Stand-in for the background-work library's processor: runs each work on the calling (serial work)
 * thread, records its states, and keeps the works moved to the foreground.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.h;
import androidx.work.impl.WorkDatabase;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WorkProcessor implements ForegroundHandler {
    private static final String TAG = WorkLogger.tag("Processor");

    private final Context context;
    private final WorkDatabase database;
    /** Works in the foreground, by work-spec id. */
    public final Map<String, ForegroundDetails> foregroundWork = new ConcurrentHashMap<>();

    public WorkProcessor(Context context, WorkDatabase database) {
        this.context = context;
        this.database = database;
    }

    /**
     * Runs the work: RUNNING, then SUCCEEDED on a Success result, else FAILED. A work that was in the
     * foreground stops the foreground service.
     */
    public void startWork(OneTimeWork work) {
        String id = work.id.toString();
        database.u().setState(id, h.RUNNING);
        // Any result but Success, Retry included, ends as FAILED here, whereas WorkManager puts a
        // retried work back in ENQUEUED for another run.
        h endState = h.FAILED;
        try {
            ListenableWorker worker = work.workerClass.getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, new WorkerParameters());
            if (worker.startWork() instanceof ListenableWorker.Result.Success) {
                endState = h.SUCCEEDED;
            }
        } catch (Exception e) {
            Log.e(TAG, "Work " + id + " failed", e);
        }
        database.u().setState(id, endState);
        if (foregroundWork.remove(id) != null) {
            context.stopService(new Intent(context, androidx.work.impl.foreground.a.class));
        }
    }

    public void startForeground(String workSpecId, ForegroundDetails foregroundInfo) {
        foregroundWork.put(workSpecId, foregroundInfo);
    }
}
