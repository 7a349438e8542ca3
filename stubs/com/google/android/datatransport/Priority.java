// Stand-in for datatransport's Priority (telemetry, served by Google's repository only).
package com.google.android.datatransport;

/** How urgently an event is sent. */
public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
