// Stand-in for AdMob's AdListener: an ad service, stood in for without network code.
package com.google.android.gms.ads;

/** Banner events; override the ones wanted. */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
