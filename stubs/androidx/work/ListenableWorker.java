/*
 * Stand-in for the background-work library's ListenableWorker: a unit of work the work processor
 * builds with (Context, WorkerParameters) and runs once.
 */
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {

    /**
     * Keeps neither argument; the library's worker stores both for its getters.
     */
    public ListenableWorker(Context appContext, WorkerParameters params) {
    }

    /**
     * Runs the work on the caller's thread (the serial work thread).
     */
    public abstract Result startWork();

    public abstract static class Result {
        public static final class Success extends Result {
            public Success() {
            }
        }
    }
}
