/*
 * Plugs Audience Network into the mediation adapters: versions come from the manager's FACEBOOK
 * entry, the ad loader is a single static FacebookSdkInitializer, and each factory call returns a
 * new FacebookAdFactory, 0 for interstitials and 1 for rewarded videos.
 */
package com.unity3d.mediation.facebookadapter;

import com.unity3d.mediation.mediationadapter.AdLoader;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdapter;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdFactory;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdFactory;

/**
 * The bundled Audience Network adapter. Its one initializer keeps the bidder token.
 */
public final class FacebookAdapter extends MediationAdapter {
    /**
     * Being static, this one initializer and whatever it holds are shared by every FacebookAdapter
     * instance and every getAdLoader call.
     */
    public static final FacebookSdkInitializer INITIALIZER = new FacebookSdkInitializer();

    @Override
    public AdLoader getAdLoader() {
        return INITIALIZER;
    }

    @Override
    public String getAdapterVersion() {
        return MediationAdaptersManager.INSTANCE.getInfoForAdNetwork(AdNetwork.FACEBOOK).adapterSDKVersion;
    }

    @Override
    public String getSdkVersion() {
        return MediationAdaptersManager.INSTANCE.getInfoForAdNetwork(AdNetwork.FACEBOOK).adNetworkSDKVersion;
    }

    @Override
    public InterstitialAdFactory getInterstitialAdFactory() {
        return new FacebookAdFactory(0);
    }

    @Override
    public RewardedAdFactory getRewardedAdFactory() {
        return new FacebookAdFactory(1);
    }
}
