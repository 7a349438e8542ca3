// Stand-in for WorkManager's Processor (see utils/futures/SettableFuture.java for why).
package androidx.work.impl;

import com.google.common.util.concurrent.ListenableFuture;

/** Has no listeners, so a finished worker tells no one. */
public class Processor {
    public static void c(Processor processor, ListenableFuture<?> future, WorkerWrapper worker) {
    }
}
