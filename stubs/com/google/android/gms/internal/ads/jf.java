// Stand-in for the ad SDK's settable future: set once, listeners run on completion.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import unnamed.AdFuture;

public class jf<V> implements AdFuture<V> {
    public final Listeners j = new Listeners();
    private boolean done;
    private V value;
    private Throwable failure;

    @Override
    public void b(Runnable listener, Executor executor) {
        j.b(listener, executor);
    }

    public void set(V result) {
        complete(result, null);
    }

    public void c(Throwable cause) {
        complete(null, cause);
    }

    /**
     * Returns at once, giving null before set or c, whereas a real settable future's get blocks
     * until the future completes.
     */
    @Override
    public synchronized V get() throws ExecutionException {
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }

    private void complete(V result, Throwable cause) {
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            value = result;
            failure = cause;
        }
        for (Runnable task : j.pending) {
            task.run();
        }
    }

    public final class Listeners {
        private final List<Runnable> pending = new ArrayList<>();

        public void b(Runnable listener, Executor executor) {
            Runnable task = () -> executor.execute(listener);
            synchronized (jf.this) {
                if (!done) {
                    pending.add(task);
                    return;
                }
            }
            task.run();
        }
    }
}
