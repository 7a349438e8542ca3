// Stand-in for AdMob's LoadAdError: an ad service, stood in for without network code.
package com.google.android.gms.ads;

/** A failed load. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The failure of a load with an empty ad unit id. */
    public static LoadAdError missingAdUnitId() {
        return new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid request: the ad unit id is empty.", DOMAIN);
    }
}
