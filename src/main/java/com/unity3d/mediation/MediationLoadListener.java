/*
 * Receives the per-line-item results of one waterfall run for an ad unit. A failed line item is
 * only logged, and a loaded one hands its result and line item to the load's callback. The
 * constructor stores the run's trackers, request, session id, priority and start time, and neither
 * callback here reads them.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.tracking.DiagnosticEventTracker;
import com.unity3d.mediation.tracking.EventTracker;
import com.unity3d.mediation.tracking.TrackingContext;
import com.unity3d.mediation.waterfallservice.LineItem;
import com.unity3d.mediation.waterfallservice.WaterfallListener;

/** Listens to one waterfall run of an ad unit and hands its outcome to the load. */
public class MediationLoadListener implements WaterfallListener {
    /** This listener, as the holder of the run's trackers. */
    public final MediationLoadListener trackers = this;
    public final EventTracker eventTracker;
    public final DiagnosticEventTracker eventSink;
    public final TrackingContext trackingContext;
    public final AdUnitRequest adUnitRequest;
    public final String sessionId;
    public final int priority;
    public final long loadStartTime;
    public final LoadListener loadCallback;

    public MediationLoadListener(EventTracker eventTracker, DiagnosticEventTracker eventSink, TrackingContext trackingContext,
                                 AdUnitRequest adUnitRequest, String sessionId, int priority, long loadStartTime, LoadListener loadCallback) {
        this.eventTracker = eventTracker;
        this.eventSink = eventSink;
        this.trackingContext = trackingContext;
        this.adUnitRequest = adUnitRequest;
        this.sessionId = sessionId;
        this.priority = priority;
        this.loadStartTime = loadStartTime;
        this.loadCallback = loadCallback;
    }

    public void onLineItemFailed(String lineItemId, AdNetwork adNetwork, Enums.UsageType usageType) {
        // Logging is the only effect of a no-fill: the usage type is ignored and the load callback
        // is not called.
        com.facebook.ads.a.i("Line item " + lineItemId + " of " + adNetwork + " did not fill.");
    }

    public void onLineItemLoaded(Object result, String lineItemId, AdNetwork adNetwork, LineItem lineItem, Enums.UsageType usageType) {
        // Every loaded line item calls onLoadSuccess, with no check against an earlier one. The
        // network and usage type are not passed on.
        loadCallback.onLoadSuccess(result, lineItem);
    }
}
