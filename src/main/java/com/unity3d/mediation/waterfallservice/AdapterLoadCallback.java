package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.tracking.DiagnosticEventTracker;
import com.unity3d.mediation.tracking.TrackingClient;
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat;
import java.util.concurrent.CountDownLatch;

/**
 * One line item's load. A loaded ad sets loaded and adListener and counts the latch
 * down; an error is tracked as an adapter load failure and counts it down too.
 */
public class AdapterLoadCallback {
    public final WaterfallAdapterFactory adapterFactory;
    public final long timeoutMillis;
    public final String contextId;
    public final AdUnitFormat adUnitFormat;
    public final LineItem lineItem;
    public final String placementId;
    public final long loadStart;
    public final TrackingClient tracker;
    public final CountDownLatch latch = new CountDownLatch(1);
    public volatile boolean loaded;
    public volatile Object adListener;

    public AdapterLoadCallback(WaterfallAdapterFactory adapterFactory, long timeoutMillis, String contextId, AdUnitFormat adUnitFormat,
                               LineItem lineItem, String placementId, long loadStart, TrackingClient tracker) {
        this.adapterFactory = adapterFactory;
        this.timeoutMillis = timeoutMillis;
        this.contextId = contextId;
        this.adUnitFormat = adUnitFormat;
        this.lineItem = lineItem;
        this.placementId = placementId;
        this.loadStart = loadStart;
        this.tracker = tracker;
    }

    /** The line item's ad loaded: the latch is counted down after both fields are set. */
    public void onLoaded(Object adListener) {
        loaded = true;
        this.adListener = adListener;
        latch.countDown();
    }

    public void onError(int errorCode, String message) {
        ((DiagnosticEventTracker) adapterFactory.tracker).trackAdapterLoadFailed(contextId, adUnitFormat, lineItem.id, placementId,
                lineItem.adNetwork, errorCode, message, loadStart, null);
        latch.countDown();
    }

    /** A failure the waterfall itself found, e.g. the line item's timeout. */
    public void onFailure(int errorCode, String message) {
        onError(errorCode, message);
    }
}
