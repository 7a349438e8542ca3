/*
 * Routes ironSource demand-only interstitial callbacks to the loader registered under each
 * callback's instance id. Loaders put themselves into the shared LOADERS map when they load, and
 * IronSourceManager installs ROUTER as the SDK's listener, so every callback passes through to.
 * Load results go to the loader's load callback, and open, close, click and show-failure events go
 * to its show callback.
 */
package com.unity3d.mediation.ironsourceadapter.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.unity3d.mediation.mediationadapter.errors.NetworkShowError;

import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/**
 * ironSource reports every demand-only interstitial through one listener, ROUTER, which hands each
 * callback to the loader of its instance id.
 */
public class IronSourceAdBase implements ISDemandOnlyInterstitialListener {
    /**
     * Keyed by instance id; a later load for the same id replaces the earlier loader.
     */
    public static final ConcurrentHashMap<String, IronSourceInterstitialLoader> LOADERS = new ConcurrentHashMap<>();
    public static final IronSourceAdBase ROUTER = new IronSourceAdBase(null);

    public final String instanceId;

    public IronSourceAdBase(String instanceId) {
        this.instanceId = instanceId;
    }

    /**
     * A callback for an id with no registered loader is dropped silently.
     */
    private static void to(String instanceId, Consumer<IronSourceInterstitialLoader> callback) {
        IronSourceInterstitialLoader loader = LOADERS.get(instanceId);
        if (loader != null) {
            callback.accept(loader);
        }
    }

    @Override
    public void onInterstitialAdReady(String instanceId) {
        to(instanceId, loader -> loader.loadCallback.waterfall.onLoaded(loader.loadCallback.interstitialListener));
    }

    @Override
    public void onInterstitialAdLoadFailed(String instanceId, IronSourceError error) {
        // A load failure passes error kind 2 and joins the SDK's code and message; code 509 with
        // message m gives "ironSource error 509: m".
        to(instanceId, loader -> loader.loadCallback.onError(2, "ironSource error " + error.getErrorCode() + ": " + error.getErrorMessage()));
    }

    @Override
    public void onInterstitialAdOpened(String instanceId) {
        // Opening is reported as both shown and impression, in that order.
        to(instanceId, loader -> {
            loader.showCallback.onAdShown();
            loader.showCallback.onAdImpression();
        });
    }

    @Override
    public void onInterstitialAdClosed(String instanceId) {
        to(instanceId, loader -> loader.showCallback.onAdCompleted());
    }

    @Override
    public void onInterstitialAdShowFailed(String instanceId, IronSourceError error) {
        // Every show failure maps to AD_NETWORK_ERROR with the SDK's message; the error code is
        // not passed on.
        to(instanceId, loader -> loader.showCallback.onAdFailed(NetworkShowError.AD_NETWORK_ERROR, error.getErrorMessage()));
    }

    @Override
    public void onInterstitialAdClicked(String instanceId) {
        to(instanceId, loader -> loader.showCallback.onAdClicked());
    }
}
