// Stand-in for datatransport's Priority (R8 `d`): telemetry, not on Maven Central.
package com.google.android.datatransport;

/** How urgently an event is sent. */
public enum d {
    DEFAULT, VERY_LOW, HIGHEST
}
