// Stand-in for WorkManager's WorkManagerImpl (see utils/futures/SettableFuture.java for why).
package androidx.work.impl;

import androidx.work.WorkRequest;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Holds the enqueued work requests by id. */
public class WorkManagerImpl {
    final Map<UUID, WorkRequest> work = new ConcurrentHashMap<>();

    public void enqueue(WorkRequest request) {
        work.put(request.getId(), request);
    }

}
