/*
 * Ties one instance id to the callbacks of its load and show. load stores the load callback and
 * registers this loader in LOADERS before asking the SDK, so ROUTER can find it when the answer
 * arrives. show stores the show callback before asking the SDK to show.
 */
package com.unity3d.mediation.ironsourceadapter.ironsource;

import android.app.Activity;
import android.text.TextUtils;

import com.ironsource.mediationsdk.IronSource;
import com.unity3d.mediation.InterstitialErrorForwarder;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdCallback;

/**
 * Loads and shows one ironSource demand-only interstitial instance; its callbacks come back
 * through IronSourceAdBase.ROUTER.
 */
public final class IronSourceInterstitialLoader extends IronSourceAdBase {
    public volatile InterstitialErrorForwarder loadCallback;
    public volatile InterstitialAdCallback showCallback;

    public IronSourceInterstitialLoader(String instanceId) {
        super(instanceId);
    }

    /** Loads with the bid's ad markup when there is one. */
    public void load(Activity activity, InterstitialErrorForwarder loadCallback, String adMarkup) {
        this.loadCallback = loadCallback;
        // Registering before the SDK call matters: an answer delivered at once would otherwise
        // find no loader, and ROUTER would drop it.
        LOADERS.put(instanceId, this);
        if (TextUtils.isEmpty(adMarkup)) {
            IronSource.loadISDemandOnlyInterstitial(activity, instanceId);
        } else {
            IronSource.loadISDemandOnlyInterstitialWithAdm(activity, instanceId, adMarkup);
        }
    }

    public void show(InterstitialAdCallback showCallback) {
        this.showCallback = showCallback;
        IronSource.showISDemandOnlyInterstitial(instanceId);
    }
}
