/*
 * Stand-in for the background-work library's work manager: per application, the work database, the
 * serial work thread, the processor that runs work and the foreground updater.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

public class WorkScheduler {
    private static WorkScheduler instance;

    public final Context context;
    public final WorkDatabase database;
    public final SerialTaskExecutor taskExecutor = new SerialTaskExecutor();
    public final WorkProcessor processor;
    public final WorkForegroundUpdater foregroundUpdater;

    private WorkScheduler(Context context) {
        this.context = context;
        database = new WorkDatabase(context);
        processor = new WorkProcessor(context, database);
        foregroundUpdater = new WorkForegroundUpdater(database, processor, taskExecutor);
    }

    /**
     * Returns the scheduler of the context's application, made on first use.
     */
    public static synchronized WorkScheduler getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new WorkScheduler(app);
        }
        return instance;
    }
}
