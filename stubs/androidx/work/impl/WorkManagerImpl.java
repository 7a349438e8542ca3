// Stand-in for WorkManager's WorkManagerImpl (see utils/futures/SettableFuture.java for why).
package androidx.work.impl;

/** Holds no work: nothing enqueues. */
public class WorkManagerImpl {
}
