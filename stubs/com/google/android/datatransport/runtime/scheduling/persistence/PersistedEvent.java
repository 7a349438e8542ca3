// Stand-in for datatransport's PersistedEvent (telemetry, served by Google's repository only).
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

/** A stored event: its row id, context and event. */
public final class PersistedEvent {
    private final long id;
    private final TransportContext transportContext;
    private final EventInternal event;

    public PersistedEvent(long id, TransportContext transportContext, EventInternal event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }

    public long getId() {
        return id;
    }

    public TransportContext getTransportContext() {
        return transportContext;
    }

    public EventInternal getEvent() {
        return event;
    }
}
