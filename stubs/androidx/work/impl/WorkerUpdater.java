// Stand-in for WorkManager's WorkerUpdater (see utils/futures/SettableFuture.java for why).
package androidx.work.impl;

import androidx.work.WorkRequest;
import androidx.work.impl.utils.futures.SettableFuture;

public final class WorkerUpdater {
    private WorkerUpdater() {
    }

    /** Nothing is enqueued, so the future fails as for unknown work. */
    public static void b(SettableFuture future, WorkManagerImpl workManager, WorkRequest request) {
        future.setException(new IllegalArgumentException("Worker with " + request.getId() + " doesn't exist"));
    }
}
