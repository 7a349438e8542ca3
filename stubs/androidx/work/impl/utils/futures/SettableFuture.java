// Stand-in for WorkManager's SettableFuture: no served WorkManager has the members the code calls
// (androidx.work internals under R8 names), so the whole family is stood in for.
package androidx.work.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/** A future completed by setException. */
public final class SettableFuture<V> extends CompletableFuture<V> implements ListenableFuture<V> {
    public boolean setException(Throwable throwable) {
        return completeExceptionally(throwable);
    }

    /** Runs the listener on the executor once the future is done. */
    @Override
    public void addListener(Runnable listener, Executor executor) {
        whenComplete((value, failure) -> executor.execute(listener));
    }
}
