// Stand-in for datatransport's SynchronizationGuard.CriticalSection (R8 `b`): telemetry, not on Maven Central.
package com.google.android.datatransport.runtime.synchronization;

/** Work run under the event store's guard. */
public interface b<T> {
    T execute();
}
