// Stand-in for datatransport's SynchronizationGuard.CriticalSection (R8 `b`): telemetry, and the code calls its R8 names.
package com.google.android.datatransport.runtime.synchronization;

/** Work run under the event store's guard. */
public interface b<T> {
    T execute();
}
