// Stand-in for datatransport's LogEventDropped.Reason (R8 `d`): telemetry, and the code calls its R8 names.
package com.google.android.datatransport.runtime.firebase.transport;

/** Why events were dropped, with the number the store records. */
public enum d {
    MAX_RETRIES_REACHED(4), INVALID_PAYLOD(5);

    public final int number;

    d(int number) {
        this.number = number;
    }
}
