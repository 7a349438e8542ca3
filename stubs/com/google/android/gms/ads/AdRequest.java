// Stand-in for AdMob's AdRequest: an ad service, stood in for without network code.
package com.google.android.gms.ads;

/** A request for an ad; built with Builder. */
public final class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
