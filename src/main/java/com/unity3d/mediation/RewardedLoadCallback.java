/*
 * Forwards a rewarded line item's load errors to its waterfall callback. onError and onLoadError
 * both pass the code and message through unchanged.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.ad.AdLoadRequest;
import com.unity3d.mediation.mediationadapter.ad.rewarded.NetworkRewardedAd;
import com.unity3d.mediation.waterfallservice.AdapterLoadCallback;

/** The load request of one rewarded line item: errors go to the line item's callback. */
public class RewardedLoadCallback implements AdLoadRequest {
    public final AdapterLoadCallback waterfall;
    public final NetworkRewardedAd rewardedListener;

    public RewardedLoadCallback(AdapterLoadCallback waterfall, NetworkRewardedAd rewardedListener) {
        this.waterfall = waterfall;
        this.rewardedListener = rewardedListener;
    }

    public void onError(int errorCode, String message) {
        waterfall.onError(errorCode, message);
    }

    public void onLoadError(int errorCode, String message) {
        // The waterfall cannot tell onLoadError from onError, because both end in the same onError
        // call.
        waterfall.onError(errorCode, message);
    }
}
