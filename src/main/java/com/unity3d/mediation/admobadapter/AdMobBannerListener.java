package com.unity3d.mediation.admobadapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * The AdListener of an AdMob banner: load outcome and clicks go to its cct.b listener.
 * AdMob's no-fill code 3 is reported as error 1, any other as 2.
 */
public final class AdMobBannerListener extends AdListener {
    public final com.google.android.datatransport.cct.b listener;

    public AdMobBannerListener(com.google.android.datatransport.cct.b listener) {
        this.listener = listener;
    }

    @Override
    public void onAdLoaded() {
        listener.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        listener.a(error.getCode() == 3 ? 1 : 2, error.getMessage());
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked();
    }
}
