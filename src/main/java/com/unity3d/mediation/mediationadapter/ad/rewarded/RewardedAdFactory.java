package com.unity3d.mediation.mediationadapter.ad.rewarded;

/**
 * Creates a network's rewarded ads (createAd gives a RewardedAd2).
 */
public interface RewardedAdFactory extends c {
}
