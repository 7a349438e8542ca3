package com.unity3d.mediation.mediationadapter.ad.rewarded;

import com.unity3d.mediation.mediationadapter.ad.FullScreenAdFactory;

/**
 * Creates a network's rewarded ads (createAd gives a NetworkRewardedAd).
 */
public interface RewardedAdFactory extends FullScreenAdFactory {
}
