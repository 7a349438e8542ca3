// Stand-in for datatransport's EventInternal and its Builder (telemetry, served by Google's repository only).
package com.google.android.datatransport.runtime;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** An event: transport name, payload, time and metadata. */
public final class EventInternal {
    public final String transportName;
    public final byte[] payload;
    public final long eventMillis;
    public final Map<String, String> metadata;

    public EventInternal(String transportName, byte[] payload, long eventMillis, Map<String, String> metadata) {
        this.transportName = transportName;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.metadata = Collections.unmodifiableMap(metadata);
    }

    /** A builder holding a copy of this event. */
    public Builder toBuilder() {
        return new Builder(this);
    }

    public static final class Builder {
        private final EventInternal event;
        private final Map<String, String> metadata;

        Builder(EventInternal event) {
            this.event = event;
            metadata = new HashMap<>(event.metadata);
        }

        public Builder addMetadata(String name, String value) {
            metadata.put(name, value);
            return this;
        }

        public EventInternal build() {
            return new EventInternal(event.transportName, event.payload, event.eventMillis, metadata);
        }
    }
}
