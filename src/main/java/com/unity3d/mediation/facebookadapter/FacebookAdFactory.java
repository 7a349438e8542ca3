package com.unity3d.mediation.facebookadapter;

import android.content.Context;
import android.support.v4.media.i;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.RewardedVideoAd;
import com.unity3d.mediation.mediationadapter.ad.AdInstance;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdFactory;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdFactory;

/**
 * Creates Audience Network interstitials (adType 0) or rewarded videos (any other value) for the
 * line item's "placementId", with its bid ("adm") when it has one.
 */
public final class FacebookAdFactory implements InterstitialAdFactory, RewardedAdFactory {
    public final int adType;

    public FacebookAdFactory(int adType) {
        this.adType = adType;
    }

    @Override
    public AdInstance createAd(Context context, i adProperties) {
        String placementId = adProperties.h("placementId");
        String bid = adProperties.h("adm");
        if (adType == 0) {
            return new FacebookInterstitialAd(context, new InterstitialAd(context, placementId), bid, placementId);
        }
        return new FacebookRewardedAd(context, new RewardedVideoAd(context, placementId), bid, placementId);
    }
}
