package com.unity3d.mediation.mediationadapter.ad.rewarded;

/**
 * The short name the adapter load (privacysandbox a) gives {@link RewardedAdFactory}.
 */
public interface c extends com.unity3d.mediation.mediationadapter.ad.interstitial.b {
}
