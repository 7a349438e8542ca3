// Stand-in for datatransport's TransportContext (R8 `s`): telemetry, and the code calls its R8 names.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.d;

/** Where events go: a backend and a priority. */
public abstract class s {
    /** The same context with another priority. */
    public abstract s a(d priority);
}
