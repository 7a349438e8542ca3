// Stand-in for datatransport's stored metadata row (R8 `i`): telemetry, and the code calls its R8 names.
package com.google.android.datatransport.runtime.scheduling.persistence;

/** One metadata entry of a stored event: name and value. */
public final class i {
    public final String a;
    public final String b;

    public i(String name, String value) {
        a = name;
        b = value;
    }
}
