package com.unity3d.mediation;

import com.unity3d.mediation.errors.ShowError;

/** Told of an interstitial's show, on the UI thread. */
public interface IInterstitialAdShowListener {
    void onInterstitialShowed(InterstitialAd interstitialAd);

    void onInterstitialClicked(InterstitialAd interstitialAd);

    void onInterstitialClosed(InterstitialAd interstitialAd);

    void onInterstitialFailedShow(InterstitialAd interstitialAd, ShowError error, String msg);
}
