// The load and show that the AdMob stand-ins InterstitialAd and RewardedAd share (an ad service, stood in for without
// network code): a load fills with a blank ad, which is shown once, reporting on the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.function.Function;

public abstract class BlankFullScreenAd {
    private FullScreenContentCallback callback = new FullScreenContentCallback() {
    };
    private boolean shown;

    protected BlankFullScreenAd(String adUnitId) {
    }

    protected static <A> void loadBlank(String adUnitId, AdLoadCallback<A> loadCallback, Function<String, A> blankAd) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) loadCallback.onAdFailedToLoad(LoadAdError.missingAdUnitId());
            else loadCallback.onAdLoaded(blankAd.apply(adUnitId));
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Reports showed, impression, the ad's own events (a reward) and dismissed. */
    protected void showOnce(Runnable ownEvents) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (shown) {
                callback.onAdFailedToShowFullScreenContent(new AdError(0, "The ad has already been shown.", AdError.DOMAIN));
                return;
            }
            shown = true;
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            ownEvents.run();
            callback.onAdDismissedFullScreenContent();
        });
    }
}
