// Stand-in for Audience Network's RewardedVideoAdListener (an ad SDK, not served).
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
