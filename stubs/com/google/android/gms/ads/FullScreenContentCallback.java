// Stand-in for AdMob's FullScreenContentCallback: an ad service, stood in for without network code.
package com.google.android.gms.ads;

/** Events of a full-screen ad being shown; override the ones wanted. */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
