// Stand-in for datatransport's TransportContext value (R8 `k`): telemetry, and the code calls its R8 names.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.d;

public final class k extends s {
    /** The backend name. */
    public final String a;
    /** The priority. */
    public final d c;

    public k(String backendName, d priority) {
        a = backendName;
        c = priority;
    }

    @Override
    public s a(d priority) {
        return new k(a, priority);
    }
}
