// Stand-in for datatransport's EventInternal (R8 `j`): telemetry, and the code calls its R8 names.
package com.google.android.datatransport.runtime;

import java.util.Collections;
import java.util.Map;

/** An event: transport name, payload, time and metadata. */
public final class j {
    public final String transportName;
    public final byte[] payload;
    public final long eventMillis;
    public final Map<String, String> metadata;

    public j(String transportName, byte[] payload, long eventMillis, Map<String, String> metadata) {
        this.transportName = transportName;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.metadata = Collections.unmodifiableMap(metadata);
    }

    /** A builder holding a copy of this event. */
    public i c() {
        return new i(this);
    }
}
