// Stand-in for ironSource's demand-only interstitial listener (an ad SDK, not served).
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface ISDemandOnlyInterstitialListener {
    void onInterstitialAdReady(String instanceId);

    void onInterstitialAdLoadFailed(String instanceId, IronSourceError error);

    void onInterstitialAdOpened(String instanceId);

    void onInterstitialAdClosed(String instanceId);

    void onInterstitialAdShowFailed(String instanceId, IronSourceError error);

    /**
     * This stub's IronSource never calls it; ironSource reports ad clicks.
     */
    void onInterstitialAdClicked(String instanceId);
}
