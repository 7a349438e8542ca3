// Stand-in for Audience Network's InterstitialAd (an ad SDK, not served; no network): a load fills with a blank ad,
// show() reports displayed, impression and dismissal; all callbacks run on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    /** An empty placement id fails with INTERNAL_ERROR. */
    public void loadAd(InterstitialAdLoadConfigBuilder config) {
        InterstitialAdListener l = listener;
        boolean ok = !TextUtils.isEmpty(placementId);
        loaded = ok;
        if (l != null) post(() -> {
            if (ok) l.onAdLoaded(this);
            else l.onError(this, AdError.INTERNAL_ERROR);
        });
    }

    /** Without a loaded ad it reports NO_FILL and returns false. */
    public boolean show() {
        InterstitialAdListener l = listener;
        boolean ok = loaded;
        loaded = false;
        if (l != null) post(() -> {
            if (!ok) {
                l.onError(this, AdError.NO_FILL);
                return;
            }
            l.onInterstitialDisplayed(this);
            l.onLoggingImpression(this);
            l.onInterstitialDismissed(this);
        });
        return ok;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Setting the listener takes effect at once, as the real builder does. */
    public class InterstitialAdLoadConfigBuilder {
        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener l) {
            listener = l;
            return this;
        }

        public InterstitialAdLoadConfigBuilder withBid(String bid) {
            return this;
        }

        public InterstitialAdLoadConfigBuilder build() {
            return this;
        }
    }
}
