/*
 * Finishes a successful banner line-item load on a background thread. It waits for a main-thread
 * step built from the callback, the ad and a latch. It then records the winning line item's
 * revenue, network and configuration details on the banner view, and gives the ad a
 * BannerClickListener that carries the load context. Nothing happens if the banner view is already
 * destroyed.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.gameinfo.DefaultGameInfo;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.tracking.TrackingContext;
import com.unity3d.mediation.waterfallservice.LineItem;
import com.unity3d.mediation.waterfallservice.Waterfall;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class BannerLineItemRunnable implements Runnable {
    public final com.unity3d.mediation.mediationadapter.ad.banner.BannerAd adCallback;
    public final Waterfall waterfall;
    public final Sdk.ConfigurationResponse configuration;
    public final BannerWaterfallCallback parentCallback;
    public final LoadSession trackingConfig;
    public final TrackingContext trackingFacility;
    public final String requestId;
    /**
     * The timeout and index are passed unchanged to the BannerClickListener.
     */
    public final long timeoutMillis;
    public final int index;
    public final LineItem lineItem;

    public BannerLineItemRunnable(
            BannerWaterfallCallback parentCallback,
            com.unity3d.mediation.mediationadapter.ad.banner.BannerAd adCallback,
            LineItem lineItem,
            Sdk.ConfigurationResponse configuration,
            Waterfall waterfall,
            LoadSession trackingConfig,
            TrackingContext trackingFacility,
            String requestId,
            long timeoutMillis,
            int index) {
        this.parentCallback = parentCallback;
        this.adCallback = adCallback;
        this.lineItem = lineItem;
        this.configuration = configuration;
        this.waterfall = waterfall;
        this.trackingConfig = trackingConfig;
        this.trackingFacility = trackingFacility;
        this.requestId = requestId;
        this.timeoutMillis = timeoutMillis;
        this.index = index;
    }

    @Override
    public final void run() {
        BannerAdView bannerAdView = this.parentCallback.bannerAdView;
        // Checked only once at the start; a destroy after this point does not stop the steps
        // below.
        if (!bannerAdView.isDestroyed.get()) {
            // One count, handed to the posted step; this thread blocks on it below.
            CountDownLatch countDownLatch = new CountDownLatch(1);
            Dispatcher dispatcher = bannerAdView.dispatcher;
            androidx.room.e dispatchRunnable = new androidx.room.e(14, this.parentCallback, this.adCallback, countDownLatch);
            ((MainThreadDispatcher) dispatcher).post(dispatchRunnable);

            // Wait up to 10 seconds for the main-thread step to finish
            try {
                // The await result is ignored, so if the main-thread step takes longer, the data
                // is filled in anyway.
                countDownLatch.await(10L, TimeUnit.SECONDS);
            } catch (InterruptedException interruptedException) {
                // Restores the interrupt flag and carries on, so an interrupted wait still fills
                // in the data.
                Thread.currentThread().interrupt();
            }

            AdData adData = bannerAdView.adData;
            adData.currency = this.lineItem.currency;
            // Micros to currency units: for example, 2,500,000 micros gives a revenue of 2.5.
            adData.revenue = (double)this.lineItem.revenueMicros / 1000000.0D;
            adData.revenueMicros = this.lineItem.revenueMicros;
            adData.networkName = com.unity3d.mediation.tracking.EventTracker.networkName(this.lineItem.adNetwork);
            adData.lineItemId = this.lineItem.id;
            adData.lineItemName = this.lineItem.name;
            adData.priorityType = this.lineItem.priorityType.name();
            adData.adInfo = this.adCallback.getAdInfo();
            adData.adUnitId = bannerAdView.getAdUnitId();
            adData.gameId = ((DefaultGameInfo) bannerAdView.gameInfoProvider).gameId;
            adData.countryCode = this.configuration.getIsoCountryCode();
            adData.setAdUnitFormat(this.configuration.getAdUnit().getAdUnitFormat());
            adData.adUnitName = this.configuration.getAdUnit().getAdUnitName();
            adData.instanceId = this.configuration.getInstanceId();
            adData.revenueAccuracy = this.lineItem.revenueAccuracy.name();
            // Stored on the view so it records which line item, network and usage type filled this
            // banner.
            bannerAdView.lastLineItemId.set(this.lineItem.id);
            bannerAdView.adNetworkRef.set(this.lineItem.adNetwork);
            bannerAdView.usageTypeRef.set(this.lineItem.usageType);
            // The listener is set last, after adData and the refs are filled, so its callbacks see
            // this line item's data.
            this.adCallback.setListener(new BannerClickListener(this.index, this.timeoutMillis, bannerAdView, this.trackingConfig, this.configuration, this.trackingFacility, this.waterfall, this.requestId));
        }

    }
}
