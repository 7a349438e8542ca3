// Stand-in for datatransport's Uploader (R8 `g`): telemetry, and the code calls its R8 names.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.j;

/** Sends stored events. */
public final class g {
    /** The event store. */
    public final j c;
    /** The store that counts dropped events. */
    public final j i;

    public g(j eventStore, j clientHealthMetricsStore) {
        c = eventStore;
        i = clientHealthMetricsStore;
    }
}
