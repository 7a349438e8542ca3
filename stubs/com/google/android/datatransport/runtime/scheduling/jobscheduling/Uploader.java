// Stand-in for datatransport's Uploader (telemetry, served by Google's repository only).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

/** Sends stored events. */
public final class Uploader {
    /** The event store. */
    public final SQLiteEventStore c;
    /** The store that counts dropped events. */
    public final SQLiteEventStore i;

    public Uploader(SQLiteEventStore eventStore, SQLiteEventStore clientHealthMetricsStore) {
        c = eventStore;
        i = clientHealthMetricsStore;
    }
}
