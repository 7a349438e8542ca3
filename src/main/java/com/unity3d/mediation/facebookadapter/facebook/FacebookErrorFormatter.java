package com.unity3d.mediation.facebookadapter.facebook;

import com.facebook.ads.AdError;

/**
 * The message an Audience Network error is reported with.
 */
public final class FacebookErrorFormatter {
    private FacebookErrorFormatter() {
    }

    public static String format(AdError adError) {
        return "Facebook Audience Network error " + adError.getErrorCode() + ": " + adError.getErrorMessage();
    }
}
