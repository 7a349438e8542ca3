// Stand-in for Guava's ListenableFuture under its R8 name: the served Guava has no `n`.
// Not generic, as the Kotlin callers cast to it bare.
package com.google.common.util.concurrent;

/** A future. */
public interface n {
}
