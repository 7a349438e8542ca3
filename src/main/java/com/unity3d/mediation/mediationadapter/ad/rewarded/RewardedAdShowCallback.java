package com.unity3d.mediation.mediationadapter.ad.rewarded;

import com.unity3d.mediation.mediationadapter.ad.AdShowRequest;
import com.unity3d.mediation.mediationadapter.errors.AdapterError;

/**
 * The show events of a network rewarded ad.
 */
public interface RewardedAdShowCallback extends AdShowRequest {
    void onAdClicked();

    /** Closed after completion. */
    void onAdCompleted();

    void onAdFailedToShow(AdapterError error, String message);

    void onAdImpression();

    void onAdShown();

    void onRewardEarned(NetworkReward reward);
}
