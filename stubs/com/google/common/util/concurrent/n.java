// Stand-in for Guava's ListenableFuture under its R8 name: the served Guava has no `n`.
// Not generic, as the Kotlin callers cast to it bare.
package com.google.common.util.concurrent;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** A future that runs listeners on an executor once it completes. */
public interface n {
    void addListener(Runnable listener, Executor executor);

    Object get() throws InterruptedException, ExecutionException;
}
