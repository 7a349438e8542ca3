package com.unity3d.mediation.mediationadapter.ad.rewarded;

/**
 * The short name RewardedShowHandler and com.facebook.ads.a give {@link RewardedAdShowCallback}.
 */
public interface d extends RewardedAdShowCallback {
}
