// Stand-in for datatransport's Priority (R8 `d`): telemetry, and the code calls its R8 names.
package com.google.android.datatransport;

/** How urgently an event is sent. */
public enum d {
    DEFAULT, VERY_LOW, HIGHEST
}
