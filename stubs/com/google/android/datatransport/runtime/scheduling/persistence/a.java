// Stand-in for datatransport's EventStoreConfig (R8 `a`): telemetry, and the code calls its R8 names.
package com.google.android.datatransport.runtime.scheduling.persistence;

public final class a {
    /** The most events loaded in one batch. */
    public final int b;

    public a(int loadBatchSize) {
        b = loadBatchSize;
    }
}
