// Stand-in for WorkManager's WorkerWrapper (see utils/futures/SettableFuture.java for why).
package androidx.work.impl;

/** One running worker, known by its work spec id. */
public class WorkerWrapper {
    private final String workSpecId;

    public WorkerWrapper(String workSpecId) {
        this.workSpecId = workSpecId;
    }

    public String getWorkSpecId() {
        return workSpecId;
    }
}
