package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAd2;
import com.unity3d.mediation.waterfallservice.AdapterLoadCallback;

/** InterstitialErrorForwarder as a.java builds it. */
public final class g0 extends InterstitialErrorForwarder {
    public g0(com.unity3d.mediation.waterfallservice.g waterfall, com.unity3d.mediation.mediationadapter.ad.interstitial.a interstitialAd) {
        super((AdapterLoadCallback) waterfall, (InterstitialAd2) interstitialAd);
    }
}
