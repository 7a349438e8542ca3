/*
 * Holds one Audience Network InterstitialAd with an optional bid and a placement id. load builds a
 * load-mode FacebookInterstitialListener around the request. If the SDK is not yet initialized, it
 * starts initialization with an init listener built from this ad, the request and that listener;
 * otherwise it calls loadAd at once. loadAd attaches the listener and adds the bid only when it is
 * non-empty. show builds a config with a show-mode listener, then calls show() on the ad.
 */
package com.unity3d.mediation.facebookadapter;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.unity3d.mediation.InterstitialErrorForwarder;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.mediationadapter.ad.AdLoadRequest;
import com.unity3d.mediation.mediationadapter.ad.AdShowRequest;
import com.unity3d.mediation.mediationadapter.ad.interstitial.NetworkInterstitialAd;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdCallback;

public final class FacebookInterstitialAd implements NetworkInterstitialAd {
    public final Context context;
    public final InterstitialAd interstitialAd;
    public final String bid;
    public final String placementId;

    public FacebookInterstitialAd(Context context, InterstitialAd interstitialAd, String bid, String placementId) {
        this.context = context;
        this.interstitialAd = interstitialAd;
        this.bid = bid;
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public void show(Context context, AdShowRequest showRequest) {
        InterstitialAdCallback showCallback = (InterstitialAdCallback) showRequest;
        // Kind 1 makes the listener send display, dismissal, click, impression and error events to
        // the show callback.
        FacebookInterstitialListener facebookListener = new FacebookInterstitialListener(showCallback, 1);
        InterstitialAd.InterstitialAdLoadConfigBuilder intersititialConfig = this.interstitialAd.buildLoadAdConfig().withAdListener(facebookListener);
        // The built config is not kept; show() is then called on the ad itself.
        intersititialConfig.build();
        this.interstitialAd.show();
    }

    @Override
    public void load(AdLoadRequest loadRequest) {
        // The cast means load accepts only an InterstitialErrorForwarder; any other request type
        // throws ClassCastException.
        InterstitialErrorForwarder errorForwarder = (InterstitialErrorForwarder)loadRequest;
        FacebookInterstitialListener facebookListener = new FacebookInterstitialListener(errorForwarder, 0);
        if (!AudienceNetworkAds.isInitialized(this.context)) {
            com.google.android.datatransport.runtime.scheduling.a initListener = new com.google.android.datatransport.runtime.scheduling.a(5, this, errorForwarder, facebookListener);
            // With mediationSdkVersion "2.0" this gives "UNITY_2.0:1.1.1", which is logged and
            // then passed to the SDK's init settings.
            String mediationService = "UNITY_" + MediationAdaptersManager.mediationSdkVersion + ":1.1.1";
            com.facebook.ads.a.i("Facebook Adapter passed mediation service string: " + mediationService);
            AudienceNetworkAds.buildInitSettings(this.context).withInitListener(initListener).withMediationService(mediationService).initialize();
        } else {
            this.loadAd(facebookListener);
        }
    }

    public void loadAd(FacebookInterstitialListener facebookListener) {
        InterstitialAd.InterstitialAdLoadConfigBuilder intersititialConfig = this.interstitialAd.buildLoadAdConfig().withAdListener(facebookListener);
        // A null or empty bid loads without withBid; a non-empty one is attached to the same
        // config before build().
        if (this.bid != null && !this.bid.isEmpty()) {
            this.interstitialAd.loadAd(intersititialConfig.withBid(this.bid).build());
        } else {
            this.interstitialAd.loadAd(intersititialConfig.build());
        }
    }
}
