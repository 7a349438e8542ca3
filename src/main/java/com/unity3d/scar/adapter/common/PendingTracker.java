package com.unity3d.scar.adapter.common;

import java.util.List;

public final class PendingTracker {
    public int pendingCount = 0;
    // Holds either the item list or the callback run once nothing is pending
    public Object items;

    public PendingTracker() {
    }

    public PendingTracker(int ignored) {
    }

    public synchronized void increment() {
        pendingCount++;
    }

    public boolean hasPending() {
        // Valid only while items holds a List. Once it holds the callback, this cast fails.
        return pendingCount < ((List) items).size();
    }

    public synchronized void decrement() {
        pendingCount--;

        // The callback runs on every decrement that leaves the count at zero or below, and it runs
        // while holding this object's lock.
        if (pendingCount <= 0 && items != null) {
            ((Runnable) items).run();
        }
    }

}
