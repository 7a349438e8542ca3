/*
 * Holds one Audience Network RewardedVideoAd with an optional bid and a placement id. load builds
 * a load-mode FacebookRewardedListener around the RewardedLoadCallback. If the SDK is not
 * initialized, it starts initialization with an init listener built from this ad, the callback and
 * that listener; otherwise it calls loadAd directly. loadAd attaches the listener and adds the bid
 * only when it is non-empty. show builds a config with a show-mode listener, calls show(), then
 * reports the ad as shown itself.
 */
package com.unity3d.mediation.facebookadapter;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.RewardedVideoAd;
import com.unity3d.mediation.RewardedAdPresenter;
import com.unity3d.mediation.RewardedLoadCallback;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.mediationadapter.ad.AdLoadRequest;
import com.unity3d.mediation.mediationadapter.ad.AdShowRequest;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdShowCallback;
import com.unity3d.mediation.mediationadapter.ad.rewarded.NetworkRewardedAd;

public final class FacebookRewardedAd implements NetworkRewardedAd {
    public final Context context;
    public final RewardedVideoAd rewardedVideoAd;
    public final String bid;
    public final String placementId;

    public FacebookRewardedAd(Context context, RewardedVideoAd rewardedVideoAd, String bid, String placementId) {
        this.context = context;
        this.rewardedVideoAd = rewardedVideoAd;
        this.bid = bid;
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public void show(Context context, AdShowRequest showRequest) {
        RewardedAdShowCallback showCallback = (RewardedAdShowCallback) showRequest;
        // Kind 1 routes close, completion, click, impression and error events to the show
        // callback.
        FacebookRewardedListener facebookListener = new FacebookRewardedListener(showCallback, 1);
        RewardedVideoAd.RewardedVideoAdLoadConfigBuilder r = this.rewardedVideoAd.buildLoadAdConfig().withAdListener(facebookListener);
        r.build();
        // The rewarded listener has no display callback, so onAdShown is sent by the next line as
        // soon as show() returns.
        this.rewardedVideoAd.show();
        ((RewardedAdPresenter) showCallback).onAdShown();
    }

    @Override
    public void load(AdLoadRequest loadRequest) {
        // Any request that is not a RewardedLoadCallback makes this cast throw ClassCastException.
        RewardedLoadCallback loadCallback = (RewardedLoadCallback) loadRequest;
        FacebookRewardedListener facebookListener = new FacebookRewardedListener(loadCallback, 0);
        if (!AudienceNetworkAds.isInitialized(this.context)) {
            com.google.android.datatransport.runtime.scheduling.a initListener = new com.google.android.datatransport.runtime.scheduling.a(6, this, loadCallback, facebookListener);
            // Same string as the interstitial adapter: "UNITY_", then mediationSdkVersion, then
            // ":1.1.1".
            String mediationService = "UNITY_" + MediationAdaptersManager.mediationSdkVersion + ":1.1.1";
            com.facebook.ads.a.i("Facebook Adapter passed mediation service string: " + mediationService);
            AudienceNetworkAds.buildInitSettings(this.context).withInitListener(initListener).withMediationService(mediationService).initialize();
        } else {
            this.loadAd(facebookListener);
        }
    }

    public void loadAd(FacebookRewardedListener facebookListener) {
        RewardedVideoAd.RewardedVideoAdLoadConfigBuilder r = this.rewardedVideoAd.buildLoadAdConfig().withAdListener(facebookListener);
        // A null or empty bid loads without withBid; a non-empty one is added before build().
        if (this.bid != null && !this.bid.isEmpty()) {
            this.rewardedVideoAd.loadAd(r.withBid(this.bid).build());
        } else {
            this.rewardedVideoAd.loadAd(r.build());
        }
    }
}
