/*
 * Holds the context of one banner load request: its attempt number, request time, waterfall,
 * configuration, session, tracking context and placement. On a click it submits a
 * BannerLoadRunnable carrying that context and the clicked view to the banner view's executor, so
 * the work runs there rather than on the calling thread.
 */
package com.unity3d.mediation;

import android.view.View;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.tracking.TrackingContext;
import com.unity3d.mediation.waterfallservice.Waterfall;

public final class BannerClickListener
{
    public final long requestTimeMs;
    public final int loadAttempt;
    public final String placement;
    public final BannerAdView bannerView;
    public final Waterfall waterfall;
    public final Sdk.ConfigurationResponse configResponse;
    public final LoadSession adUnitRequest;
    public final TrackingContext tracker;

    public BannerClickListener(
            int loadAttempt,
            long requestTimeMs,
            BannerAdView bannerView,
            LoadSession adUnitRequest,
            Sdk.ConfigurationResponse configResponse,
            TrackingContext tracker,
            Waterfall waterfall,
            String placement)
    {
        this.bannerView = bannerView;
        this.waterfall = waterfall;
        this.configResponse = configResponse;
        this.adUnitRequest = adUnitRequest;
        this.tracker = tracker;
        this.requestTimeMs = requestTimeMs;
        this.loadAttempt = loadAttempt;
        this.placement = placement;
    }

    /**
     * Each click queues its own task with the same stored context.
     */
    public void onClick(View view)
    {
        bannerView.executor.submit(new BannerLoadRunnable(
                this,
                view,
                waterfall,
                configResponse,
                adUnitRequest,
                tracker,
                requestTimeMs,
                loadAttempt,
                placement));
    }
}
