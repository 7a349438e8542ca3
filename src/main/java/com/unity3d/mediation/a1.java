package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.ad.rewarded.NetworkRewardedAd;
import com.unity3d.mediation.waterfallservice.AdapterLoadCallback;

/** RewardedLoadCallback as a.java builds it. */
public final class a1 extends RewardedLoadCallback {
    public a1(com.unity3d.mediation.waterfallservice.g waterfall, NetworkRewardedAd rewardedAd) {
        super((AdapterLoadCallback) waterfall, rewardedAd);
    }
}
