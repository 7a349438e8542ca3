// The load and show that the Audience Network stand-ins InterstitialAd and RewardedVideoAd share (an ad SDK, not
// served; no network): a load fills with a blank ad; all callbacks run on the main looper.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

abstract class BlankFullScreenAd<L extends AdListener> implements Ad {
    private final String placementId;
    L listener;
    private boolean loaded;

    BlankFullScreenAd(String placementId) {
        this.placementId = placementId;
    }

    /** An empty placement id fails with INTERNAL_ERROR. */
    void load() {
        L l = listener;
        boolean ok = !TextUtils.isEmpty(placementId);
        loaded = ok;
        if (l != null) post(() -> {
            if (ok) l.onAdLoaded(this);
            else l.onError(this, AdError.INTERNAL_ERROR);
        });
    }

    /** Without a loaded ad it reports NO_FILL and returns false. */
    public boolean show() {
        L l = listener;
        boolean ok = loaded;
        loaded = false;
        if (l != null) post(() -> {
            if (ok) reportShown(l);
            else l.onError(this, AdError.NO_FILL);
        });
        return ok;
    }

    /** The shown ad's own events, in order. */
    abstract void reportShown(L l);

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
