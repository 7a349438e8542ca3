// Stand-in for WorkManager's SettableFuture: no served WorkManager has the members the code calls
// (androidx.work internals under R8 names), so the whole family is stood in for.
package androidx.work.impl.utils.futures;

import com.google.common.util.concurrent.n;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/** A future completed by set/setException, with listeners run on their executors. */
public final class SettableFuture<V> extends CompletableFuture<V> implements n {
    public static <V> SettableFuture<V> create() {
        return new SettableFuture<>();
    }

    public boolean set(V value) {
        return complete(value);
    }

    public boolean setException(Throwable throwable) {
        return completeExceptionally(throwable);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        whenCompleteAsync((value, error) -> listener.run(), executor);
    }
}
