package com.google.android.datatransport.runtime.scheduling;

import com.facebook.ads.AudienceNetworkAds;
import com.unity3d.mediation.InterstitialErrorForwarder;
import com.unity3d.mediation.RewardedLoadCallback;
import com.unity3d.mediation.facebookadapter.FacebookInterstitialAd;
import com.unity3d.mediation.facebookadapter.FacebookInterstitialListener;
import com.unity3d.mediation.facebookadapter.FacebookRewardedAd;
import com.unity3d.mediation.facebookadapter.FacebookRewardedListener;

/**
 * Merged holder of the Audience Network adapter: the init listener of a load that found the SDK
 * uninitialized. On success the ad loads (kind 5 an interstitial, kind 6 a rewarded video); on
 * failure the load request gets error 3.
 */
public final class a implements AudienceNetworkAds.InitListener {
    public final int kind;
    public final Object ad;
    public final Object loadRequest;
    public final Object adListener;

    public a(int kind, Object ad, Object loadRequest, Object adListener) {
        this.kind = kind;
        this.ad = ad;
        this.loadRequest = loadRequest;
        this.adListener = adListener;
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        String message = "Facebook Audience Network failed to initialize: " + result.getMessage();
        if (kind == 5) {
            if (result.isSuccess()) {
                ((FacebookInterstitialAd) ad).loadAd((FacebookInterstitialListener) adListener);
            } else {
                ((InterstitialErrorForwarder) loadRequest).onError(3, message);
            }
        } else if (result.isSuccess()) {
            ((FacebookRewardedAd) ad).loadAd((FacebookRewardedListener) adListener);
        } else {
            ((RewardedLoadCallback) loadRequest).onError(3, message);
        }
    }
}
