// Stand-in for WorkManager's WorkerWrapper (see utils/futures/SettableFuture.java for why).
package androidx.work.impl;

/** One running worker. */
public class WorkerWrapper {
}
