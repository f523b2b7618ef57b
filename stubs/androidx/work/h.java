/*
 * Stand-in for the background-work library's work state (shrunk name h).
 */
package androidx.work;

public enum h {
    ENQUEUED,
    RUNNING,
    SUCCEEDED,
    FAILED;

    /**
     * True for the end states.
     */
    public boolean isFinished() {
        return this == SUCCEEDED || this == FAILED;
    }
}
