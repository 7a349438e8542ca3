package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.tracking.TrackingContext;
import com.unity3d.mediation.waterfallservice.Waterfall;

/**
 * The banner's next load, run by its timer: the waterfall again, as the next attempt. The target
 * is the BannerAdView (kind 0) or the BannerClickListener of the load that scheduled it (kind 1).
 * A destroyed banner loads no more.
 */
public final class BannerReloadTask implements Runnable {
    public final Object target;
    public final Waterfall waterfall;
    public final Sdk.ConfigurationResponse configuration;
    public final LoadSession loadSession;
    public final TrackingContext trackingContext;
    public final long reloadDelayMs;
    public final int kind;

    public BannerReloadTask(Object target, Waterfall waterfall, Sdk.ConfigurationResponse configuration, LoadSession loadSession,
                            TrackingContext trackingContext, long reloadDelayMs, int kind) {
        this.target = target;
        this.waterfall = waterfall;
        this.configuration = configuration;
        this.loadSession = loadSession;
        this.trackingContext = trackingContext;
        this.reloadDelayMs = reloadDelayMs;
        this.kind = kind;
    }

    @Override
    public void run() {
        BannerAdView bannerAdView = kind == 0 ? (BannerAdView) target : ((BannerClickListener) target).bannerView;
        if (bannerAdView.isDestroyed.get()) {
            return;
        }
        bannerAdView.loadLatch = new java.util.concurrent.CountDownLatch(1);
        bannerAdView.executor.submit(() -> bannerAdView.runWaterfall(waterfall, configuration, loadSession, trackingContext,
                reloadDelayMs, bannerAdView.lastAttempt.get() + 1));
    }
}
