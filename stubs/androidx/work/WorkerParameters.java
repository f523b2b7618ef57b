/*
 * Stand-in for the background-work library's WorkerParameters: the id of the work being run.
 */
package androidx.work;

import java.util.UUID;

public class WorkerParameters {
    public final UUID id;

    public WorkerParameters(UUID id) {
        this.id = id;
    }
}
