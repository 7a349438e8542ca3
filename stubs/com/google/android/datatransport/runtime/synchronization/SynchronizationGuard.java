// Stand-in for datatransport's SynchronizationGuard (telemetry, served by Google's repository only):
// the code only implements its CriticalSection.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    /** Work run under the event store's guard. */
    interface CriticalSection<T> {
        T execute();
    }
}
