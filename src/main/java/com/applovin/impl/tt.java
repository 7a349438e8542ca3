/*
 * Loads an ad unit in three steps that must run in order: run() fetches the configuration and
 * stores it in a field, builds and runs the waterfall, and the waterfall reports back through
 * onLoadSuccess or onLoadError, with this object passed on as the LoadListener. onLoadSuccess
 * reads the stored configuration, so it can only follow a run() whose fetch succeeded. Both
 * outcomes set the unit's state before anything is queued on the UI thread, so a listener called
 * there sees LOADED or UNLOADED already.
 */
package com.applovin.impl;

import android.os.SystemClock;
import com.unity3d.mediation.AdShowCoordinator;
import com.unity3d.mediation.AdState;
import com.unity3d.mediation.AdUnit;
import com.unity3d.mediation.AdUnitRequest;
import com.unity3d.mediation.ConfigurationRequester;
import com.unity3d.mediation.DefaultConfigRequester;
import com.unity3d.mediation.LoadException;
import com.unity3d.mediation.LoadListener;
import com.unity3d.mediation.MediationLoadListener;
import com.unity3d.mediation.WaterfallBuilder;
import com.unity3d.mediation.ad.AdLoadListener;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.gameinfo.GameInfoProvider;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.ad.AdInstance;
import com.unity3d.mediation.tracking.AdInstanceContext;
import com.unity3d.mediation.tracking.EventTracker;
import com.unity3d.mediation.waterfallservice.LineItem;
import com.unity3d.mediation.waterfallservice.Waterfall;
import com.unity3d.mediation.waterfallservice.WaterfallLoader;
import java.util.ArrayList;

/**
 * Merged runnable of the mediation SDK. Kind 5 is an ad unit's load: it fetches the ad unit's
 * configuration, builds its waterfall in configuration order and runs it; the first line item
 * that loads becomes the unit's ad (LOADED, onLoaded on the UI thread), and no fill or a failed
 * fetch leaves it UNLOADED with onLoadFailed.
 */
public final class tt implements Runnable, LoadListener {
    public final AdUnit adUnit;
    public final AdLoadListener loadListener;
    /**
     * The moment the load began, passed to the error report and to MediationLoadListener so their
     * timings start at the same point.
     */
    public final long startTime;
    public final int kind;
    /**
     * Written by run() and read by onLoadSuccess; volatile makes the write visible if the
     * waterfall calls back on another thread.
     */
    public volatile Sdk.ConfigurationResponse configuration;

    public tt(AdUnit adUnit, AdLoadListener loadListener, long startTime, int kind) {
        this.adUnit = adUnit;
        this.loadListener = loadListener;
        this.startTime = startTime;
        this.kind = kind;
    }

    @Override
    public void run() {
        AdUnit unit = adUnit;
        // Read once, so the fetch and the MediationLoadListener both carry the same request id
        // even if the reference changes later.
        String requestId = unit.requestIdRef.get();
        AdUnitRequest request = new AdUnitRequest(unit.adUnitId, ((GameInfoProvider) unit.gameInfo).getGameId(), unit.trackingConfig);
        // Header-bidding tokens collected so far go with the request as extras.
        request.requestExtras.putAll(((DefaultConfigRequester) unit.eventLogger).tokenCache);
        try {
            // A failed fetch arrives as a LoadException carrying the LoadError to report.
            configuration = ((ConfigurationRequester) unit.configurationRequester).fetchConfiguration(request, requestId, new ArrayList<>());
        } catch (LoadException e) {
            // UNLOADED is set before the error goes out, and the return skips tracking and the
            // waterfall, leaving the configuration field as it was.
            unit.adStateMachine.setState(AdState.UNLOADED);
            unit.reportLoadError(startTime, e.loadError, e, loadListener);
            return;
        }
        AdInstanceContext context = new AdInstanceContext(configuration);
        // The tracking context is stored on the unit before the loader is built or run.
        unit.trackingRef.set(context);
        Waterfall waterfall = new WaterfallBuilder(configuration).buildWaterfall();
        AdShowCoordinator coordinator = (AdShowCoordinator) unit.adStateHolder;
        // Passing this as the final argument routes the waterfall's outcome back to onLoadSuccess
        // or onLoadError below.
        MediationLoadListener listener = new MediationLoadListener(coordinator.eventTracker, coordinator.eventSink, context, request,
                requestId, 1, startTime, this);
        // run() is called directly, so the waterfall starts on the thread that is executing this
        // runnable.
        new WaterfallLoader(coordinator.adapterFactory, listener, unit.createWaterfall(), waterfall, configuration.getInstanceId(),
                unit.adUnitId, unit.trackingConfig, unit.trackingClient).run();
    }

    @Override
    public void onLoadSuccess(Object ad, LineItem lineItem) {
        AdUnit unit = adUnit;
        unit.loadedAd.set((AdInstance) ad);
        unit.lastInstanceId.set(lineItem.id);
        unit.adapterRef.set(lineItem.adNetwork);
        unit.usageTypeRef.set(lineItem.usageType);
        com.unity3d.mediation.AdData data = unit.adData;
        data.currency = lineItem.currency;
        // The double literal makes this a floating-point division, so 2,500,000 micros gives 2.5
        // rather than a truncated 2.
        data.revenue = lineItem.revenueMicros / 1000000.0D;
        data.revenueMicros = lineItem.revenueMicros;
        data.networkName = EventTracker.networkName(lineItem.adNetwork);
        data.lineItemId = lineItem.id;
        data.lineItemName = lineItem.name;
        data.priorityType = lineItem.priorityType.name();
        data.revenueAccuracy = lineItem.revenueAccuracy.name();
        data.adUnitId = unit.adUnitId;
        data.gameId = ((GameInfoProvider) unit.gameInfo).getGameId();
        // These fields come from the configuration stored by run(), which is why this callback
        // depends on that fetch having succeeded.
        data.countryCode = configuration.getIsoCountryCode();
        data.setAdUnitFormat(configuration.getAdUnit().getAdUnitFormat());
        data.adUnitName = configuration.getAdUnit().getAdUnitName();
        data.instanceId = configuration.getInstanceId();
        unit.showStartTime = SystemClock.elapsedRealtime();
        // The state changes to LOADED only after the ad data and showStartTime are filled, so
        // anything that sees LOADED also finds that data set.
        unit.adStateMachine.setState(AdState.LOADED);
        // runOnUiThread runs onLoaded at once if this is already the UI thread, and otherwise
        // posts it there.
        unit.activity.runOnUiThread(loadListener::onLoaded);
    }

    @Override
    public void onLoadError(LoadError error) {
        // The state is reset here, on the calling thread; only the listener's notification is
        // moved to the UI thread.
        adUnit.adStateMachine.setState(AdState.UNLOADED);
        adUnit.activity.runOnUiThread(new androidx.room.e(loadListener, error));
    }
}
