/*
 * Receives a banner waterfall's outcome and routes it back to its BannerAdView. It carries the
 * load context captured when the load began: waterfall, configuration, session, tracking, request
 * id, timeout and index.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.tracking.TrackingContext;
import com.unity3d.mediation.waterfallservice.LineItem;
import com.unity3d.mediation.waterfallservice.Waterfall;

public final class BannerWaterfallCallback implements LoadListener {
    public final Waterfall waterfall;
    public final Sdk.ConfigurationResponse configuration;
    public final LoadSession trackingConfig;
    public final TrackingContext trackingFacility;
    public final String requestId;
    public final long timeoutMillis;
    public final int index;
    public final BannerAdView bannerAdView;

    public BannerWaterfallCallback(
            int index,
            long timeoutMillis,
            BannerAdView bannerAdView,
            LoadSession trackingConfig,
            Sdk.ConfigurationResponse configuration,
            TrackingContext trackingFacility,
            Waterfall waterfall,
            String requestId) {
        this.bannerAdView = bannerAdView;
        this.configuration = configuration;
        this.waterfall = waterfall;
        this.trackingConfig = trackingConfig;
        this.trackingFacility = trackingFacility;
        this.requestId = requestId;
        this.timeoutMillis = timeoutMillis;
        this.index = index;
    }

    @Override
    public final void onLoadError(LoadError error) {
        int initToken = BannerAdView.initToken;
        // A failure goes straight to the view on the calling thread, with a fixed message saying
        // that no line item filled.
        this.bannerAdView.handleLoadFailure(this.waterfall, this.configuration, this.trackingConfig, this.trackingFacility, this.timeoutMillis, this.index, error, "No line item filled!");
    }

    @Override
    public final void onLoadSuccess(Object adCallback, LineItem lineItem) {
        // Success moves to the view's executor. adCallback must be a BannerAd, or the cast throws
        // ClassCastException on the calling thread.
        this.bannerAdView.executor.submit(new BannerLineItemRunnable(this, (com.unity3d.mediation.mediationadapter.ad.banner.BannerAd)adCallback, lineItem, this.configuration, this.waterfall, this.trackingConfig, this.trackingFacility, this.requestId, this.timeoutMillis, this.index));
    }
}
