/*
 * Routes ironSource demand-only rewarded video callbacks to the loader registered under each
 * callback's instance id, as the interstitial router does. IronSourceRewardedLoader.load puts the
 * loader into LOADERS, and IronSourceManager installs ROUTER as the SDK's listener. Load results
 * then reach the loader's load callback, and open, close, click, show-failure and reward events
 * reach its show callback.
 */
package com.unity3d.mediation.ironsourceadapter.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;
import com.unity3d.mediation.mediationadapter.errors.NetworkShowError;

import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/**
 * ironSource reports every demand-only rewarded video through one listener, ROUTER, which hands
 * each callback to the loader of its instance id.
 */
public class IronSourceRewardedBase implements ISDemandOnlyRewardedVideoListener {
    /**
     * Separate from the interstitial map, so an interstitial loader and a rewarded loader may
     * share an instance id without replacing each other.
     */
    public static final ConcurrentHashMap<String, IronSourceRewardedLoader> LOADERS = new ConcurrentHashMap<>();
    public static final IronSourceRewardedBase ROUTER = new IronSourceRewardedBase(null);

    public final String instanceId;

    public IronSourceRewardedBase(String instanceId) {
        this.instanceId = instanceId;
    }

    /**
     * A callback for an id with no registered loader is ignored.
     */
    private static void to(String instanceId, Consumer<IronSourceRewardedLoader> callback) {
        IronSourceRewardedLoader loader = LOADERS.get(instanceId);
        if (loader != null) {
            callback.accept(loader);
        }
    }

    @Override
    public void onRewardedVideoAdLoadSuccess(String instanceId) {
        to(instanceId, loader -> loader.loadCallback.waterfall.onLoaded(loader.loadCallback.rewardedListener));
    }

    @Override
    public void onRewardedVideoAdLoadFailed(String instanceId, IronSourceError error) {
        // A failure is reported as error kind 2 with the SDK's code and message joined; code 509
        // with message m gives "ironSource error 509: m".
        to(instanceId, loader -> loader.loadCallback.onError(2, "ironSource error " + error.getErrorCode() + ": " + error.getErrorMessage()));
    }

    @Override
    public void onRewardedVideoAdOpened(String instanceId) {
        // Opening reports shown and then impression.
        to(instanceId, loader -> {
            loader.showCallback.onAdShown();
            loader.showCallback.onAdImpression();
        });
    }

    @Override
    public void onRewardedVideoAdClosed(String instanceId) {
        to(instanceId, loader -> loader.showCallback.onAdCompleted());
    }

    @Override
    public void onRewardedVideoAdShowFailed(String instanceId, IronSourceError error) {
        // Every show failure maps to AD_NETWORK_ERROR with the SDK's message only.
        to(instanceId, loader -> loader.showCallback.onAdFailedToShow(NetworkShowError.AD_NETWORK_ERROR, error.getErrorMessage()));
    }

    @Override
    public void onRewardedVideoAdClicked(String instanceId) {
        to(instanceId, loader -> loader.showCallback.onAdClicked());
    }

    @Override
    public void onRewardedVideoAdRewarded(String instanceId) {
        // The reward passed on is built the same way for every instance, since the SDK callback
        // supplies only the instance id.
        to(instanceId, loader -> loader.showCallback.onRewardEarned(new com.google.android.material.shape.e(24)));
    }
}
