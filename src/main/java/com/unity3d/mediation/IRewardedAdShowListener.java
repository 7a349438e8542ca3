package com.unity3d.mediation;

import com.unity3d.mediation.errors.ShowError;

/** Told of a rewarded ad's show and its reward, on the UI thread. */
public interface IRewardedAdShowListener {
    void onRewardedShowed(RewardedAd rewardedAd);

    void onRewardedClicked(RewardedAd rewardedAd);

    void onRewardedClosed(RewardedAd rewardedAd);

    void onRewardedFailedShow(RewardedAd rewardedAd, ShowError error, String msg);

    void onUserRewarded(RewardedAd rewardedAd, IReward reward);
}
