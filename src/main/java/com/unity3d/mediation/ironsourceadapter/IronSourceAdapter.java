/*
 * Hands the mediation layer the ironSource adapter's loader, its versions read from the bundled
 * adapter table, and one factory type built with 0 for interstitial ads and 1 for rewarded ads.
 */
package com.unity3d.mediation.ironsourceadapter;

import com.unity3d.mediation.mediationadapter.AdLoader;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdapter;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdFactory;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdFactory;

/**
 * The bundled ironSource adapter: its loader (kind 20 of com.facebook.ads.a) initializes the
 * shared IronSourceManager and fetches the bidding token.
 */
public final class IronSourceAdapter extends MediationAdapter {
    @Override
    public AdLoader getAdLoader() {
        return new com.facebook.ads.a(20);
    }

    @Override
    public String getAdapterVersion() {
        // getInfoForAdNetwork returns null for a network absent from the table. IRONSOURCE has an
        // entry, so these give adapter version "1.1.0" and network SDK version "7.5.0".
        return MediationAdaptersManager.INSTANCE.getInfoForAdNetwork(AdNetwork.IRONSOURCE).adapterSDKVersion;
    }

    @Override
    public String getSdkVersion() {
        return MediationAdaptersManager.INSTANCE.getInfoForAdNetwork(AdNetwork.IRONSOURCE).adNetworkSDKVersion;
    }

    @Override
    public InterstitialAdFactory getInterstitialAdFactory() {
        return new IronSourceAdFactory(0);
    }

    @Override
    public RewardedAdFactory getRewardedAdFactory() {
        return new IronSourceAdFactory(1);
    }
}
