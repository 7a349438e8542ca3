// Stand-in for AdMob's AdError: an ad service, stood in for without network code.
package com.google.android.gms.ads;

/** An ad failure: code and message. */
public class AdError {
    public static final String DOMAIN = "com.google.android.gms.ads";

    private final int code;
    private final String message;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
