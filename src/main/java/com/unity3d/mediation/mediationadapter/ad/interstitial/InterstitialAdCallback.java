/*
 * The events a shown interstitial reports; ironSource's router calls onAdShown then onAdImpression
 * on open, onAdCompleted on close, and onAdFailed when showing fails.
 */
package com.unity3d.mediation.mediationadapter.ad.interstitial;

import com.unity3d.mediation.mediationadapter.ad.AdShowRequest;
import com.unity3d.mediation.mediationadapter.errors.AdapterError;

/**
 * The show events of a network interstitial.
 */
public interface InterstitialAdCallback extends AdShowRequest {
    void onAdShown();

    void onAdImpression();

    void onAdClicked();

    void onAdCompleted();

    void onAdFailed(AdapterError error, String message);
}
