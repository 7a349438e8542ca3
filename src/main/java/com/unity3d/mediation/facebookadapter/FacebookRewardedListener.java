/*
 * Turns Audience Network rewarded-video callbacks into mediation callbacks for either phase of an
 * ad. In load mode the delegate is a RewardedLoadCallback. A loaded ad marks its waterfall loaded,
 * installs the callback's rewardedListener and counts down the waterfall latch, and errors are
 * passed to onLoadError with a mapped integer type. In show mode the delegate is a
 * RewardedAdPresenter that receives close, completion with a reward, click, impression and show
 * failures. A delegate of the wrong type for the kind makes the cast throw ClassCastException.
 */
package com.unity3d.mediation.facebookadapter;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;
import com.unity3d.mediation.RewardedAdPresenter;
import com.unity3d.mediation.RewardedLoadCallback;
import com.unity3d.mediation.facebookadapter.facebook.FacebookErrorFormatter;
import com.unity3d.mediation.mediationadapter.errors.NetworkShowError;

public final class FacebookRewardedListener implements RewardedVideoAdListener {
    // 0 forwards load results, any other value forwards show events
    public final int listenerKind;
    /**
     * Typed Object so one field serves both delegate types; each handler casts it by listenerKind.
     */
    public final Object delegate;

    public FacebookRewardedListener(Object delegate, int listenerKind) {
        this.listenerKind = listenerKind;
        this.delegate = delegate;
    }

    @Override
    public void onRewardedVideoClosed() {
        switch(listenerKind) {
            case 0:
                break;
            default:
                ((RewardedAdPresenter)delegate).onAdCompleted();
                break;
        }
    }

    @Override
    public void onRewardedVideoCompleted() {
        switch(listenerKind) {
            case 0:
                break;
            default:
                // A fresh reward object is made on each completion and passed to onRewardEarned.
                com.google.android.material.shape.e reward = new com.google.android.material.shape.e(24);
                ((RewardedAdPresenter)delegate).onRewardEarned(reward);
                break;
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        switch (listenerKind) {
            case 0:
                // Code 1001 gives type 1 and 1002 gives type 5. Any other code, for example 2000,
                // stays at 2.
                int errorType = 2;
                switch (adError.getErrorCode()) {
                    case 1001:
                        errorType = 1;
                        break;
                    case 1002:
                        errorType = 5;
                        break;
                }
                ((RewardedLoadCallback) delegate).onLoadError(errorType, FacebookErrorFormatter.format(adError));
                break;
            default:
                // Only code 1001 becomes AD_NOT_LOADED; all others become AD_NETWORK_ERROR.
                NetworkShowError aderror = NetworkShowError.AD_NETWORK_ERROR;
                switch (adError.getErrorCode()) {
                    case 1001:
                        aderror = NetworkShowError.AD_NOT_LOADED;
                        break;
                }
                ((RewardedAdPresenter) delegate).onAdFailedToShow(aderror, FacebookErrorFormatter.format(adError));
                break;
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // There is no default branch, so a show-mode listener ignores load events.
        switch(listenerKind) {
            case 0:
                RewardedLoadCallback facebookLoadCallback = ((RewardedLoadCallback) delegate);
                // Both waterfall fields are written before countDown, so the thread released by
                // the latch reads them already set.
                facebookLoadCallback.waterfall.loaded = true;
                facebookLoadCallback.waterfall.adListener = facebookLoadCallback.rewardedListener;
                facebookLoadCallback.waterfall.latch.countDown();
                break;
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        switch(listenerKind) {
            case 0:
                break;
            default:
                ((RewardedAdPresenter)delegate).onAdClicked();
                break;
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        switch(listenerKind) {
            case 0:
                break;
            default:
                ((RewardedAdPresenter)delegate).onAdImpression();
                break;
        }
    }
}
