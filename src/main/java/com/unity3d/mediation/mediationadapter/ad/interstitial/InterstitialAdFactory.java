package com.unity3d.mediation.mediationadapter.ad.interstitial;

/**
 * Creates a network's interstitial ads (createAd gives an InterstitialAd2).
 */
public interface InterstitialAdFactory extends b {
}
