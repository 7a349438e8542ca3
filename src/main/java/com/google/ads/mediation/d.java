package com.google.ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdCallback;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdShowCallback;
import com.unity3d.mediation.mediationadapter.errors.NetworkShowError;

/**
 * Merged holder of the AdMob adapter: the content callback of a shown AdMob ad, forwarding to the
 * mediation show callback (kind 1 an InterstitialAdCallback, kind 2 a RewardedAdShowCallback).
 * Once the ad is dismissed or fails, the holder lets it go, so it cannot be shown twice.
 */
public final class d extends FullScreenContentCallback {
    public final com.facebook.ads.a holder;
    public final Object callback;
    public final int kind;

    public d(com.facebook.ads.a holder, Object callback, int kind) {
        this.holder = holder;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        if (kind == 1) {
            ((InterstitialAdCallback) callback).onAdShown();
        } else {
            ((RewardedAdShowCallback) callback).onAdShown();
        }
    }

    @Override
    public void onAdImpression() {
        if (kind == 1) {
            ((InterstitialAdCallback) callback).onAdImpression();
        } else {
            ((RewardedAdShowCallback) callback).onAdImpression();
        }
    }

    @Override
    public void onAdClicked() {
        if (kind == 1) {
            ((InterstitialAdCallback) callback).onAdClicked();
        } else {
            ((RewardedAdShowCallback) callback).onAdClicked();
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        holder.dependency = null;
        if (kind == 1) {
            ((InterstitialAdCallback) callback).onAdCompleted();
        } else {
            ((RewardedAdShowCallback) callback).onAdCompleted();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        holder.dependency = null;
        if (kind == 1) {
            ((InterstitialAdCallback) callback).onAdFailed(NetworkShowError.AD_NETWORK_ERROR, adError.getMessage());
        } else {
            ((RewardedAdShowCallback) callback).onAdFailedToShow(NetworkShowError.AD_NETWORK_ERROR, adError.getMessage());
        }
    }
}
