// Stand-in for WorkManager's WorkRequest (see impl/utils/futures/SettableFuture.java for why).
package androidx.work;

import java.util.UUID;

/** A unit of work to run, known by its id. */
public abstract class WorkRequest {
    private final UUID id;

    protected WorkRequest(UUID id) {
        this.id = id;
    }

    public UUID getId() {
        return id;
    }
}
