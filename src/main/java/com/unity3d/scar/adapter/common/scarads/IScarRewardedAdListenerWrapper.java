package com.unity3d.scar.adapter.common.scarads;

/**
 * Where a SCAR rewarded ad reports its reward.
 */
public interface IScarRewardedAdListenerWrapper {
    void onUserEarnedReward();
}
