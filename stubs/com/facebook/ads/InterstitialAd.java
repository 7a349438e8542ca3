// Stand-in for Audience Network's InterstitialAd (an ad SDK, not served; no network): a load fills with a blank ad,
// show() reports displayed, impression and dismissal; all callbacks run on the main looper.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends BlankFullScreenAd<InterstitialAdListener> {
    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialAdLoadConfigBuilder config) {
        load();
    }

    @Override
    void reportShown(InterstitialAdListener l) {
        l.onInterstitialDisplayed(this);
        l.onLoggingImpression(this);
        l.onInterstitialDismissed(this);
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
