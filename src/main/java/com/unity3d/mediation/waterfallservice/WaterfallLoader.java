/*
 * Loads one waterfall of line items in list order and stops at the first one that fills. It first
 * reports the waterfall's total depth. For each item it then tracks the request, gets an adapter
 * from the factory, starts the load with an AdapterLoadCallback and blocks on that callback's
 * latch for the item's timeout. A fill is passed to the load listener and ends the loop. Timeouts,
 * failed loads, missing adapters, negative timeouts and exceptions mark the item failed, and the
 * loop moves on to the next item. If nothing fills, the request is reported as no fill through the
 * listener's trackers and its load callback.
 */
package com.unity3d.mediation.waterfallservice;

import android.os.SystemClock;

import com.unity3d.mediation.MediationLoadListener;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.tracking.AdInstanceContext;
import com.unity3d.mediation.tracking.DiagnosticEventTracker;
import com.unity3d.mediation.tracking.MediationEventTracker;
import com.unity3d.mediation.tracking.TrackingClient;
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat;
import com.unity3d.mediation.tracking.v2.proto.DiagnosticEvent;
import com.unity3d.mediation.tracking.v2.proto.LineItemAction;
import com.unity3d.mediation.tracking.v2.proto.WaterfallAction;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class WaterfallLoader implements Runnable {
    public final String placementId;
    public final TrackingClient tracker;
    public final String contextId;

    public final Waterfall waterfall;
    public final WaterfallAdapterFactory adapterFactory;
    /**
     * Every use in run() casts this to MediationLoadListener, so the listener passed to the
     * constructor must stay that type.
     */
    public final WaterfallListener listener;
    public final AdapterProvider adapterProvider;
    public final AdUnitFormat requestInfo;

    public WaterfallLoader(
            WaterfallAdapterFactory adapterFactory,
            MediationLoadListener listener,
            AdapterProvider adapterProvider,
            Waterfall waterfall,
            String placementId,
            String contextId,
            AdUnitFormat requestInfo,
            TrackingClient tracker) {
        this.adapterFactory = adapterFactory;
        this.listener = listener;
        this.adapterProvider = adapterProvider;
        this.waterfall = waterfall;
        this.placementId = placementId;
        this.contextId = contextId;
        this.requestInfo = requestInfo;
        this.tracker = tracker;
    }

    @Override
    public void run() {
        // Start Load of all line items
        androidx.privacysandbox.ads.adservices.java.internal.a actionHandler;
        // The size is read once; an empty waterfall skips the loop entirely and ends in the
        // no-fill reporting.
        int totalWaterfallLength = waterfall.lineItems.size();
        String waterfallId = waterfall.id;

        HashMap waterfallIdMap = new HashMap<>();
        waterfallIdMap.put("WATERFALL_ID", waterfallId);
        HashMap totalLengthMap = new HashMap<>();
        totalLengthMap.put("WATERFALL_TOTAL_LENGTH", totalWaterfallLength);

        ((DiagnosticEventTracker) adapterFactory.tracker).sendDiagnosticEvent(
            DiagnosticEvent.EVENT_TYPE_WATERFALL_TOTAL_DEPTH,
            contextId,
            placementId,
            waterfallIdMap,
            totalLengthMap
        );

        // Depth (1-based) of the line item that loaded, 0 while none has
        int loadedDepth = 0;

        for (int i = 0; i < totalWaterfallLength; ++i) {
            LineItem lineItem = (LineItem) waterfall.lineItems.get(i);
            long loadStartMillis = 0;

            try {
                // The start time is taken before tracking and adapter lookup, so those steps count
                // toward the elapsed time passed to failure tracking and to the callback.
                loadStartMillis = SystemClock.elapsedRealtime();

                String lineItemTitle = lineItem.id;
                AdNetwork lineItemNetwork = lineItem.adNetwork;

                Enums.UsageType usageType = lineItem.usageType;

                MediationLoadListener sdkListener = (MediationLoadListener) listener;
                ((MediationEventTracker) sdkListener.trackers.eventTracker).trackLineItemEvent(
                    lineItem.id,
                    MediationEventTracker.mapAdNetwork(lineItemNetwork),
                    LineItemAction.LINE_ITEM_ACTION_AD_REQUESTED,
                    sdkListener.trackingContext,
                    sdkListener.adUnitRequest.adUnitId,
                    sdkListener.sessionId,
                    usageType,
                    sdkListener.priority
                );
                // A timeout of 0 still gets an adapter, but await returns at once, so the item
                // takes the timeout path unless the latch was already released. A negative value
                // such as -1 skips the item.
                if (lineItem.timeoutMillis >= 0) {
                    actionHandler = adapterFactory.getAdapter(contextId, placementId, lineItem, adapterProvider);
                    // A null adapter is what the factory returns when the provider rejects the
                    // network with IllegalArgumentException.
                    if (actionHandler != null) {
                        AdapterLoadCallback adapterLoadCallback =
                            new AdapterLoadCallback(
                                adapterFactory,
                                    lineItem.timeoutMillis,
                                    contextId,
                                    requestInfo,
                                    lineItem,
                                    placementId,
                                    loadStartMillis,
                                    tracker);

                        HashMap<String, Object> data = lineItem.parameters;

                        actionHandler.b(adapterLoadCallback, data);

                        boolean finished = false;
                        // The wait ends when the callback's latch reaches zero or when
                        // timeoutMillis runs out; await returns false only in the second case.
                        try {
                            finished = adapterLoadCallback.latch
                                    .await(adapterLoadCallback.timeoutMillis, TimeUnit.MILLISECONDS);
                        } catch (InterruptedException e) {
                            com.facebook.ads.a.j("Waterfall service thread was interrupted: ", e);
                            // The interrupt flag is restored and finished stays false, so this
                            // item takes the timeout path. Because the flag stays set, later
                            // awaits in this loop throw at once, and those items also take the
                            // timeout path.
                            Thread.currentThread().interrupt();
                        }

                        // On timeout the item is marked failed here and the callback is failed
                        // with code 8. The continue skips the shared onLineItemFailed call below,
                        // so the item is marked failed only once.
                        if (!finished) {
                            sdkListener.onLineItemFailed(
                                lineItem.id,
                                lineItem.adNetwork,
                                usageType);
                            adapterLoadCallback.onFailure(
                                8,
                                "Line item: " +
                                    lineItemNetwork.name() +
                                    " with values " +
                                    data.toString() +
                                    " failed to load because of timeout."
                            );
                            continue;
                        } else if (adapterLoadCallback.loaded) {
                            sdkListener
                                    .onLineItemLoaded(adapterLoadCallback.adListener,
                                            lineItem.id, lineItem.adNetwork,
                                            lineItem, lineItem.usageType
                                    );

                            // For example, if the item at index 2 of a 5-item waterfall fills,
                            // loadedDepth becomes 3, and the depth event later reports 3 against a
                            // total length of 5.
                            loadedDepth = i + 1;
                            break;
                        } else {
                            // The load finished without a fill. No callback failure is sent on
                            // this path; the item is marked failed by the call after the if-chain.
                            com.facebook.ads.a.i(
                                "Line item: " + lineItemNetwork.name() +
                                " with values " + data.toString() + " failed to load.");
                        }
                    } else {
                        ((DiagnosticEventTracker) adapterFactory.tracker).trackAdapterLoadFailed(
                                contextId, requestInfo, lineItemTitle, placementId,
                                lineItemNetwork, 4,
                                "No valid adapter for " + lineItemNetwork.name() + " was found!",
                                loadStartMillis, null);
                        com.facebook.ads.a.j(
                                "No valid adapter for " + lineItemNetwork.name() + " was found!",
                                null);
                        // Besides the load failure with code 4, a missing adapter is also reported
                        // together with the provider's adapter class.
                        Class<?> adapterClass = adapterProvider.getAdapterClass();
                        ((DiagnosticEventTracker) adapterFactory.tracker).trackAdapterNotFound(
                                adapterClass,
                                contextId,
                                placementId,
                                lineItemNetwork);
                    }
                } else {
                    // A skipped item is tracked as a load failure with code 8 and this message,
                    // then marked failed by the call after the if-chain.
                    String message = "Line item: " + lineItemTitle + " " +
                            lineItemNetwork.name() +
                            " has been skipped because " +
                            lineItem.timeoutMillis +
                            " is less than 0!";
                    ((DiagnosticEventTracker) adapterFactory.tracker).trackAdapterLoadFailed(
                            contextId, requestInfo, lineItem.id, placementId,
                            lineItemNetwork, 8, message, loadStartMillis, null);
                    com.facebook.ads.a.j(message, null);
                }

                // This call is reached on the not-loaded, no-adapter and skipped paths. The
                // timeout path has already continued, and the loaded path has broken out of the
                // loop.
                sdkListener.onLineItemFailed(
                    lineItem.id,
                    lineItem.adNetwork,
                    usageType);
            } catch (Exception e) {
                ((MediationLoadListener) listener).onLineItemFailed(
                    lineItem.id,
                    lineItem.adNetwork,
                    lineItem.usageType);
                // Any exception in the loop body ends up here: the item is marked failed and the
                // loop goes on to the next item.
                com.facebook.ads.a.j(null, e);
            }
        }

        // Only a fill sends the loaded-depth event. The early return keeps the no-fill reporting
        // below from running.
        if (loadedDepth > 0) {
            HashMap loadedIdMap = androidx.exifinterface.media.a.n("WATERFALL_ID", waterfallId);
            HashMap loadedDepthMap = new HashMap<>();
            androidx.exifinterface.media.a.r(totalWaterfallLength, loadedDepthMap,
                    "WATERFALL_TOTAL_LENGTH", loadedDepth, "WATERFALL_LOADED_DEPTH");

            ((DiagnosticEventTracker) adapterFactory.tracker).sendDiagnosticEvent(
                DiagnosticEvent.EVENT_TYPE_WATERFALL_LOADED_DEPTH,
                contextId,
                placementId,
                loadedIdMap,
                loadedDepthMap
            );

            return;
        }

        // Reached when every item failed, timed out or was skipped, or when the waterfall was
        // empty. The waterfall failure, the ad unit load failure with NO_FILL and its load start
        // time, and onLoadError are sent in that order.
        LoadError noFill = LoadError.NO_FILL;

        MediationLoadListener sdkListener = (MediationLoadListener) listener;

        ((MediationEventTracker) sdkListener.trackers.eventTracker).trackWaterfallEvent(
                WaterfallAction.WATERFALL_ACTION_AD_REQUEST_FAILED,
                sdkListener.trackingContext,
                sdkListener.adUnitRequest.adUnitId,
                sdkListener.sessionId,
                sdkListener.priority);

        // This requires the listener's trackingContext to be an AdInstanceContext; any other type
        // fails the cast here.
        String instanceId = ((AdInstanceContext) sdkListener.trackingContext).instance.getInstanceId();

        ((DiagnosticEventTracker) sdkListener.trackers.eventSink).trackAdUnitLoadFailed(
                sdkListener.adUnitRequest.adUnitType,
                sdkListener.adUnitRequest.adUnitId,
                instanceId,
                noFill,
                sdkListener.loadStartTime,
                sdkListener.adUnitRequest.metadata);

        sdkListener.loadCallback.onLoadError(noFill);
    }
}
