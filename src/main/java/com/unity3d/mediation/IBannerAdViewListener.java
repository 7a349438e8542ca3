package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;

/**
 * The callbacks of a BannerAdView, on the main thread.
 */
public interface IBannerAdViewListener {
    void onBannerAdViewLoaded(BannerAdView bannerAdView);

    void onBannerAdViewFailedLoad(BannerAdView bannerAdView, LoadError error, String message);

    void onBannerAdViewClicked(BannerAdView bannerAdView);
}
