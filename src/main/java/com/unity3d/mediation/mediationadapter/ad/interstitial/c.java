package com.unity3d.mediation.mediationadapter.ad.interstitial;

import com.unity3d.mediation.mediationadapter.ad.AdShowRequest;

/**
 * The short name com.facebook.ads.a's showInterstitial takes for {@link InterstitialAdCallback},
 * which extends it.
 */
public interface c extends AdShowRequest {
}
