// Stand-in for WorkManager's SettableFuture: no served WorkManager has the members the code calls
// (androidx.work internals under R8 names), so the whole family is stood in for.
package androidx.work.impl.utils.futures;

import com.google.common.util.concurrent.n;

import java.util.concurrent.CompletableFuture;

/** A future completed by setException. */
public final class SettableFuture<V> extends CompletableFuture<V> implements n {
    public boolean setException(Throwable throwable) {
        return completeExceptionally(throwable);
    }
}
