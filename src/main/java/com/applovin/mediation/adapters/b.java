package com.applovin.mediation.adapters;

/** Merged helpers of the mediation SDK: the names of adapter error codes in diagnostics. */
public final class b {
    private b() {
    }

    /** An adapter initialization error's name. */
    public static String y(int initError) {
        switch (initError) {
            case 1: return "ADAPTER_NOT_FOUND";
            case 2: return "AD_NETWORK_ERROR";
            case 3: return "INVALID_PARAMETERS";
            default: return "UNKNOWN";
        }
    }

    /** An adapter load error's name. */
    public static String A(int loadError) {
        switch (loadError) {
            case 1: return "NO_FILL";
            case 2: return "AD_NETWORK_ERROR";
            case 3: return "INVALID_PARAMETERS";
            case 4: return "ADAPTER_NOT_FOUND";
            case 5: return "TOO_MANY_REQUESTS";
            case 6: return "INVALID_ACTIVITY";
            case 8: return "TIMEOUT";
            default: return "UNKNOWN";
        }
    }
}
