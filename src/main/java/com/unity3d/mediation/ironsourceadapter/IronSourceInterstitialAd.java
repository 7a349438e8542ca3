/*
 * Wraps one ironSource interstitial. A load needs an Activity context and an initialized
 * IronSourceManager, and a show goes to the loader the factory built. When the manager is not yet
 * initialized, loadAd starts initialization with the application context and adData. It passes an
 * AdapterInitCallback holding this ad and the load callback.
 */
package com.unity3d.mediation.ironsourceadapter;

import android.app.Activity;
import android.content.Context;

import com.google.android.datatransport.runtime.firebase.transport.a;
import com.unity3d.mediation.InterstitialErrorForwarder;
import com.unity3d.mediation.applovinadapter.AdapterInitCallback;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceAdBase;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceInterstitialLoader;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceManager;
import com.unity3d.mediation.mediationadapter.ad.AdLoadRequest;
import com.unity3d.mediation.mediationadapter.ad.AdShowRequest;
import com.unity3d.mediation.mediationadapter.ad.interstitial.NetworkInterstitialAd;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdCallback;

public final class IronSourceInterstitialAd implements NetworkInterstitialAd {
    public final IronSourceAdFactory factory;
    public final Context context;
    public final IronSourceAdBase ironSourceAd;
    public final String adMarkup;
    /**
     * adData is the result of the factory's a.b call; its d field is also the string the loader
     * was constructed with.
     */
    public final a adData;

    public IronSourceInterstitialAd(
        IronSourceAdFactory factory,
        Context context,
        IronSourceInterstitialLoader ironSourceAd,
        String adMarkup,
        a adData
    ) {
        this.factory = factory;
        this.context = context;
        this.ironSourceAd = ironSourceAd;
        this.adMarkup = adMarkup;
        this.adData = adData;
    }

    /**
     * Returns the string in adData.d, the value the factory passed to the loader's constructor;
     * the "adm" string is kept separately in adMarkup for loading.
     */
    @Override
    public String getAdMarkup() {
        return (String) adData.d;
    }

    @Override
    public void showAd(Context context, AdShowRequest adRequest) {
        // The request object itself is cast to the callback type, so a request that is not an
        // InterstitialAdCallback throws ClassCastException here.
        InterstitialAdCallback showAdCallback = (InterstitialAdCallback) adRequest;
        ((IronSourceInterstitialLoader) ironSourceAd).show(showAdCallback);
    }

    @Override
    public void loadAd(AdLoadRequest adLoadRequest) {
        InterstitialErrorForwarder loadCallback = (InterstitialErrorForwarder) adLoadRequest;

        final String contextErrorMessage = "IronSource requires an activity context for its ad load operation";
        // Checked before initialization, so a non-Activity context fails at once with code 6 and
        // the SDK is never started.
        if (!(context instanceof Activity)) {
            loadCallback.onError(6, contextErrorMessage);
            return;
        }

        IronSourceManager adMan = (IronSourceManager) factory.ironSourceConfig;
        // Once initialized, the load goes straight to the loader with the Activity and the "adm"
        // string.
        if (adMan.initialized) {
            ((IronSourceInterstitialLoader) ironSourceAd).load((Activity) context, loadCallback, adMarkup);
            return;
        }

        // Initialize ironSource first; the callback continues the load afterwards
        adMan.initialize(context.getApplicationContext(), adData, new AdapterInitCallback(
            2,
            this,
            loadCallback
        ));
    }
}
