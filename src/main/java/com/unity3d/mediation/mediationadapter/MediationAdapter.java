/*
 * Subclasses must supply both versions and the interstitial and rewarded factories. The ad loader
 * and banner factory default to null, so callers must handle null unless a subclass overrides
 * them.
 */
package com.unity3d.mediation.mediationadapter;

import com.unity3d.mediation.mediationadapter.ad.banner.BannerAdFactory;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdFactory;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdFactory;

/**
 * Base class of an ad network adapter, exposing its versions and ad factories.
 */

public abstract class MediationAdapter {

    public AdLoader getAdLoader() {
        return null;
    }

    public abstract String getAdapterVersion();

    public abstract String getSdkVersion();

    public BannerAdFactory getBannerAdFactory() {
        return null;
    }

    public abstract InterstitialAdFactory getInterstitialAdFactory();

    public abstract RewardedAdFactory getRewardedAdFactory();
}
