// Stand-in for WorkManager's WorkerUpdater (see utils/futures/SettableFuture.java for why).
package androidx.work.impl;

import androidx.work.WorkRequest;
import androidx.work.impl.utils.futures.SettableFuture;

public final class WorkerUpdater {
    private WorkerUpdater() {
    }

    /** Replaces enqueued work with the updated request: the future gets true, or fails for unknown work. */
    @SuppressWarnings("unchecked")
    public static void b(SettableFuture future, WorkManagerImpl workManager, WorkRequest request) {
        if (workManager.work.replace(request.getId(), request) != null) {
            future.set(Boolean.TRUE);
        } else {
            future.setException(new IllegalArgumentException("Worker with " + request.getId() + " doesn't exist"));
        }
    }
}
