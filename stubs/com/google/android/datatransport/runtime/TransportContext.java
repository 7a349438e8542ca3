// Stand-in for datatransport's TransportContext (telemetry, served by Google's repository only).
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Priority;

/** Where events go: a backend and a priority. */
public final class TransportContext {
    private final String backendName;
    private final Priority priority;

    public TransportContext(String backendName, Priority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public String getBackendName() {
        return backendName;
    }

    public Priority getPriority() {
        return priority;
    }

    /** The same context with another priority. */
    public TransportContext withPriority(Priority priority) {
        return new TransportContext(backendName, priority);
    }
}
