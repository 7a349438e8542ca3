/*
 * Load request given to an interstitial adapter. It passes error reports straight to the
 * waterfall's AdapterLoadCallback and keeps the network interstitial ad alongside.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.waterfallservice.AdapterLoadCallback;

public class InterstitialErrorForwarder implements com.unity3d.mediation.mediationadapter.ad.AdLoadRequest {
    public final AdapterLoadCallback waterfall;
    public final com.unity3d.mediation.mediationadapter.ad.interstitial.NetworkInterstitialAd interstitialListener;

    public InterstitialErrorForwarder(AdapterLoadCallback waterfall, com.unity3d.mediation.mediationadapter.ad.interstitial.NetworkInterstitialAd interstitialListener) {
        this.waterfall = waterfall;
        this.interstitialListener = interstitialListener;
    }

    /**
     * The error code and message pass through unchanged.
     */
    public final void onError(int errorCode, String adapterMessage) {
        this.waterfall.onError(errorCode, adapterMessage);
    }
}
