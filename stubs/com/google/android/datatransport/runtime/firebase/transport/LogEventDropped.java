// Stand-in for datatransport's LogEventDropped (telemetry, served by Google's repository only):
// the code only uses its Reason.
package com.google.android.datatransport.runtime.firebase.transport;

public final class LogEventDropped {
    /** Why events were dropped, with the number the store records. */
    public enum Reason {
        MAX_RETRIES_REACHED(4), INVALID_PAYLOD(5);

        private final int number;

        Reason(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }
    }
}
