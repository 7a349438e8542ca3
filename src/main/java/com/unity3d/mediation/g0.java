package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.ad.interstitial.NetworkInterstitialAd;
import com.unity3d.mediation.waterfallservice.AdapterLoadCallback;

/** InterstitialErrorForwarder as a.java builds it. */
public final class g0 extends InterstitialErrorForwarder {
    public g0(com.unity3d.mediation.waterfallservice.g waterfall, NetworkInterstitialAd interstitialAd) {
        super((AdapterLoadCallback) waterfall, interstitialAd);
    }
}
