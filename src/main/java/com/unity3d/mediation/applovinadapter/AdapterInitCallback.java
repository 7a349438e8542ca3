package com.unity3d.mediation.applovinadapter;

import android.app.Activity;

import com.unity3d.mediation.InterstitialErrorForwarder;
import com.unity3d.mediation.RewardedLoadCallback;
import com.unity3d.mediation.SdkObjectGraph;
import com.unity3d.mediation.ironsourceadapter.IronSourceInterstitialAd;
import com.unity3d.mediation.ironsourceadapter.IronSourceRewardedAd;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceInterstitialLoader;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceRewardedLoader;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.InitializationListener;
import com.unity3d.mediation.mediationadapter.ad.AdInstance;

/**
 * The outcome of a network SDK's initialization. Kind 2 goes on with an ironSource interstitial
 * load (owner the ad, loadCallback its InterstitialErrorForwarder), kind 3 with a rewarded one
 * (loadCallback its RewardedLoadCallback); any other kind hands the outcome to loadCallback as an
 * InitializationListener (e.g. an AdapterInitReporter). Kinds 2 and 3, ironSource's start for its
 * own load, also report the outcome as an adapter init.
 */
public final class AdapterInitCallback implements InitializationListener {
    public final int kind;
    public final AdInstance owner;
    public final Object loadCallback;
    public final InitializationListener reporter;

    public AdapterInitCallback(int kind, AdInstance owner, Object loadCallback) {
        this.kind = kind;
        this.owner = owner;
        this.loadCallback = loadCallback;
        this.reporter = kind > 1 && SdkObjectGraph.instance != null ? new com.unity3d.mediation.AdapterInitReporter(new java.util.HashMap(),
                new com.unity3d.mediation.NetworkNameResolver(null, null, AdNetwork.IRONSOURCE), SdkObjectGraph.instance.diagnosticEventTracker) : null;
    }

    @Override
    public void onInitialized() {
        if (reporter != null) reporter.onInitialized();
        switch (kind) {
            case 2: {
                IronSourceInterstitialAd ad = (IronSourceInterstitialAd) owner;
                ((IronSourceInterstitialLoader) ad.ironSourceAd).load((Activity) ad.context, (InterstitialErrorForwarder) loadCallback, ad.adMarkup);
                return;
            }
            case 3: {
                IronSourceRewardedAd ad = (IronSourceRewardedAd) owner;
                ((IronSourceRewardedLoader) ad.ironSourceAd).load((Activity) ad.context, (RewardedLoadCallback) loadCallback, ad.adMarkup);
                return;
            }
            default:
                ((InitializationListener) loadCallback).onInitialized();
        }
    }

    @Override
    public void onError(int code, String message) {
        if (reporter != null) reporter.onError(code, message);
        switch (kind) {
            case 2:
                ((InterstitialErrorForwarder) loadCallback).onError(code, message);
                return;
            case 3:
                ((RewardedLoadCallback) loadCallback).onError(code, message);
                return;
            default:
                ((InitializationListener) loadCallback).onError(code, message);
        }
    }
}
