package com.unity3d.mediation.mediationadapter.ad.rewarded;

import com.unity3d.mediation.mediationadapter.ad.FullScreenAd;

/** A network rewarded ad, with FullScreenAd's member pairs. */
public interface NetworkRewardedAd extends FullScreenAd {
}
