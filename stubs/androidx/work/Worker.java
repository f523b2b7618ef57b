/*
 * Stand-in for the background-work library's Worker: synchronous work in doWork().
 */
package androidx.work;

import android.content.Context;

public abstract class Worker extends ListenableWorker {
    public Worker(Context context, WorkerParameters params) {
        super(context, params);
    }

    public abstract ListenableWorker.Result doWork();

    @Override
    public Result startWork() {
        // Runs doWork inline; the library's Worker runs it on a background executor.
        return doWork();
    }
}
