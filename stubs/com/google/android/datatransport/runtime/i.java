// Stand-in for datatransport's EventInternal.Builder (R8 `i`): telemetry, and the code calls its R8 names.
package com.google.android.datatransport.runtime;

import java.util.HashMap;
import java.util.Map;

public final class i {
    private final j event;
    private final Map<String, String> metadata;

    i(j event) {
        this.event = event;
        metadata = new HashMap<>(event.metadata);
    }

    /** Adds a metadata entry. */
    public i a(String name, String value) {
        metadata.put(name, value);
        return this;
    }

    public j b() {
        return new j(event.transportName, event.payload, event.eventMillis, metadata);
    }
}
