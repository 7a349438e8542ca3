// Stand-in for Audience Network's RewardedVideoAdListener (an ad SDK, not served).
package com.facebook.ads;

public interface RewardedVideoAdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
