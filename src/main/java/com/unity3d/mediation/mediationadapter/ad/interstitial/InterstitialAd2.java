package com.unity3d.mediation.mediationadapter.ad.interstitial;

import com.unity3d.mediation.mediationadapter.ad.AdLoadRequest;
import com.unity3d.mediation.mediationadapter.ad.FullScreenAd;

/** A network interstitial, with FullScreenAd's member pairs. */
public interface InterstitialAd2 extends FullScreenAd, a {
    @Override
    default void c(AdLoadRequest loadRequest) {
        load(loadRequest);
    }
}
