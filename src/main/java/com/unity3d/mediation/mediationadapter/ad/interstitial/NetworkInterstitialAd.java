package com.unity3d.mediation.mediationadapter.ad.interstitial;

import com.unity3d.mediation.mediationadapter.ad.FullScreenAd;

/** A network interstitial, with FullScreenAd's member pairs. */
public interface NetworkInterstitialAd extends FullScreenAd {
}
