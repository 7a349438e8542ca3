// Stand-in for datatransport's PersistedEvent (R8 `b`): telemetry, and the code calls its R8 names.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.j;
import com.google.android.datatransport.runtime.k;

/** A stored event: its row id, context and event. */
public final class b {
    public final long a;
    public final k b;
    public final j c;

    public b(long id, k context, j event) {
        a = id;
        b = context;
        c = event;
    }
}
