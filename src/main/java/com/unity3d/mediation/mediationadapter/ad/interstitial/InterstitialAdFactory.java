package com.unity3d.mediation.mediationadapter.ad.interstitial;

import com.unity3d.mediation.mediationadapter.ad.FullScreenAdFactory;

/**
 * Creates a network's interstitial ads (createAd gives a NetworkInterstitialAd).
 */
public interface InterstitialAdFactory extends FullScreenAdFactory {
}
