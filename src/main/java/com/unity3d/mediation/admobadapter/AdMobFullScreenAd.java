/*
 * Loads and shows one AdMob full-screen ad for a fixed ad unit. load picks the AdMob API by kind
 * and casts the load request to the matching callback, so kind 0 needs an
 * InterstitialErrorForwarder and kind 1 a RewardedLoadCallback, or the cast throws. On success the
 * ad goes into holder and the waterfall is told; show then reads holder and casts its context to
 * Activity.
 */
package com.unity3d.mediation.admobadapter;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.mediation.InterstitialErrorForwarder;
import com.unity3d.mediation.RewardedLoadCallback;
import com.unity3d.mediation.mediationadapter.ad.AdLoadRequest;
import com.unity3d.mediation.mediationadapter.ad.AdShowRequest;
import com.unity3d.mediation.mediationadapter.ad.interstitial.NetworkInterstitialAd;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdCallback;
import com.unity3d.mediation.mediationadapter.ad.rewarded.NetworkRewardedAd;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdShowCallback;

/**
 * An AdMob interstitial (kind 0) or rewarded ad (kind 1) of the line item's "adUnitId". The
 * loaded ad is kept in a com.facebook.ads.a holder, which shows it through its content callback.
 * AdMob's no-fill code 3 is reported as error 1, any other as 2.
 */
public final class AdMobFullScreenAd implements NetworkInterstitialAd, NetworkRewardedAd {
    public final int kind;
    public final Context context;
    public final String adUnitId;
    /**
     * volatile so that a holder written in a load callback is seen by a later show running on
     * another thread.
     */
    public volatile com.facebook.ads.a holder;

    public AdMobFullScreenAd(int kind, Context context, String adUnitId) {
        this.kind = kind;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public String getPlacementId() {
        return adUnitId;
    }

    @Override
    public void load(AdLoadRequest loadRequest) {
        // One plain request with no extra targeting serves both kinds.
        AdRequest request = new AdRequest.Builder().build();
        if (kind == 0) {
            InterstitialErrorForwarder forwarder = (InterstitialErrorForwarder) loadRequest;
            InterstitialAd.load(context, adUnitId, request, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    holder = new com.facebook.ads.a(ad, 0);
                    // Only the waterfall is told of success, handed the forwarder's interstitial
                    // listener; the forwarder itself is not called.
                    forwarder.waterfall.onLoaded(forwarder.interstitialListener);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    // For example, AdMob code 3 becomes forwarder.onError(1, message), while code
                    // 0 or 2 becomes onError(2, message).
                    forwarder.onError(error.getCode() == 3 ? 1 : 2, error.getMessage());
                }
            });
        } else {
            RewardedLoadCallback callback = (RewardedLoadCallback) loadRequest;
            RewardedAd.load(context, adUnitId, request, new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedAd ad) {
                    holder = new com.facebook.ads.a(ad, 0);
                    callback.waterfall.onLoaded(callback.rewardedListener);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    callback.onError(error.getCode() == 3 ? 1 : 2, error.getMessage());
                }
            });
        }
    }

    @Override
    public void show(Context context, AdShowRequest showRequest) {
        if (kind == 0) {
            // holder is set only by a successful load, so calling show before one leaves it null;
            // the context must also be an Activity.
            holder.showInterstitial((Activity) context, (InterstitialAdCallback) showRequest);
        } else {
            holder.showRewarded((Activity) context, (RewardedAdShowCallback) showRequest);
        }
    }
}
