/*
 * Stand-in for the background-work library's one-time work request: a new id and the worker class.
 */
package unnamed;

import androidx.work.ListenableWorker;

import java.util.UUID;

public class OneTimeWork {
    public final UUID id = UUID.randomUUID();
    public final Class<? extends ListenableWorker> workerClass;

    OneTimeWork(Class<? extends ListenableWorker> workerClass) {
        this.workerClass = workerClass;
    }

    public static class Builder {
        private final Class<? extends ListenableWorker> workerClass;

        public Builder(Class<? extends ListenableWorker> workerClass) {
            this.workerClass = workerClass;
        }

        public OneTimeWork build() {
            return new OneTimeWork(workerClass);
        }
    }
}
