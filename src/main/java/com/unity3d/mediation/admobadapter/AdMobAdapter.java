/*
 * Plugs AdMob into the mediation adapters: both version strings come from the manager's ADMOB
 * entry, and each factory builds a new ad per request, the full-screen kinds sharing
 * AdMobFullScreenAd with kind 0 for interstitials and kind 1 for rewarded.
 */
package com.unity3d.mediation.admobadapter;

import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdapter;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.mediationadapter.ad.banner.BannerAdFactory;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdFactory;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdFactory;

/**
 * The bundled AdMob adapter: banners, interstitials and rewarded ads of the line item's
 * "adUnitId".
 */
public final class AdMobAdapter extends MediationAdapter {
    @Override
    public String getAdapterVersion() {
        return MediationAdaptersManager.INSTANCE.getInfoForAdNetwork(AdNetwork.ADMOB).adapterSDKVersion;
    }

    @Override
    public String getSdkVersion() {
        return MediationAdaptersManager.INSTANCE.getInfoForAdNetwork(AdNetwork.ADMOB).adNetworkSDKVersion;
    }

    @Override
    public BannerAdFactory getBannerAdFactory() {
        // The requested size is ignored; the banner is built from the activity and the ad
        // properties only.
        return (activity, size, adProperties) -> new AdMobBannerAd(activity, adProperties);
    }

    @Override
    public InterstitialAdFactory getInterstitialAdFactory() {
        // Kind 0 makes load use InterstitialAd.load and makes show call showInterstitial.
        return (context, adProperties) -> new AdMobFullScreenAd(0, context, adProperties.h("adUnitId"));
    }

    @Override
    public RewardedAdFactory getRewardedAdFactory() {
        return (context, adProperties) -> new AdMobFullScreenAd(1, context, adProperties.h("adUnitId"));
    }
}
