// Stand-in for AdMob's InterstitialAd: an ad service, stood in for without network code.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BlankFullScreenAd;

/** A blank full-screen ad: shown once, reporting showed, impression and dismissed on the main looper. */
public class InterstitialAd extends BlankFullScreenAd {
    private InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        loadBlank(adUnitId, loadCallback, InterstitialAd::new);
    }

    public void show(Activity activity) {
        showOnce(() -> {
        });
    }
}
