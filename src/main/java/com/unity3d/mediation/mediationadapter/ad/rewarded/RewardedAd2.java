package com.unity3d.mediation.mediationadapter.ad.rewarded;

import com.unity3d.mediation.mediationadapter.ad.AdLoadRequest;
import com.unity3d.mediation.mediationadapter.ad.FullScreenAd;

/** A network rewarded ad, with FullScreenAd's member pairs. */
public interface RewardedAd2 extends FullScreenAd, b {
    @Override
    default void c(AdLoadRequest loadRequest) {
        load(loadRequest);
    }
}
