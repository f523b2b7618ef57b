/*
 * Stand-in for the concurrency library's abstract future: one value, set once.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public abstract class AbstractResult<V> implements AsyncResult<V> {
    private static final Object PENDING = new Object();

    /** PENDING, then the value, a Failure or a Cancelled. */
    volatile Object value = PENDING;

    static final class Cancelled {
    }

    static final class Failure {
        final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }

    /**
     * Sets the outcome if none is set yet and wakes the waiters.
     */
    synchronized boolean complete(Object outcome) {
        if (value != PENDING) {
            return false;
        }
        value = outcome;
        notifyAll();
        return true;
    }

    @Override
    public boolean cancel() {
        return complete(new Cancelled());
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized V get() throws InterruptedException, ExecutionException {
        while (value == PENDING) {
            wait();
        }
        if (value instanceof Cancelled) {
            throw new CancellationException();
        }
        if (value instanceof Failure) {
            throw new ExecutionException(((Failure) value).cause);
        }
        return (V) value;
    }
}
