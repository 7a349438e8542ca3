// Stand-in for datatransport's EventStoreConfig (telemetry, served by Google's repository only).
package com.google.android.datatransport.runtime.scheduling.persistence;

public final class EventStoreConfig {
    private final int loadBatchSize;

    public EventStoreConfig(int loadBatchSize) {
        this.loadBatchSize = loadBatchSize;
    }

    /** The most events loaded in one batch. */
    public int getLoadBatchSize() {
        return loadBatchSize;
    }
}
