/*
 * Swaps the winning network's view into a banner, as its class comment describes. If the banner is
 * destroyed it does nothing. Otherwise it replaces any earlier child, records this load's tracking
 * context, tracks an impression and calls the listener. The waterfall, configuration, session,
 * delay and attempt are stored, but run() reads none of them.
 */
package com.unity3d.mediation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.tracking.TrackingContext;
import com.unity3d.mediation.tracking.v2.proto.LineItemAction;
import com.unity3d.mediation.waterfallservice.Waterfall;

/**
 * On the main thread, puts the winning network's view in the banner in place of the last one,
 * tracks its impression and tells the listener the banner loaded.
 */
public final class BannerLoadedTask implements Runnable {
    public final BannerClickListener loadOutcome;
    public final View adView;
    public final Waterfall waterfall;
    public final Sdk.ConfigurationResponse configuration;
    public final LoadSession loadSession;
    public final TrackingContext trackingContext;
    public final long reloadDelayMs;
    public final int attempt;

    public BannerLoadedTask(BannerClickListener loadOutcome, View adView, Waterfall waterfall, Sdk.ConfigurationResponse configuration,
                            LoadSession loadSession, TrackingContext trackingContext, long reloadDelayMs, int attempt) {
        this.loadOutcome = loadOutcome;
        this.adView = adView;
        this.waterfall = waterfall;
        this.configuration = configuration;
        this.loadSession = loadSession;
        this.trackingContext = trackingContext;
        this.reloadDelayMs = reloadDelayMs;
        this.attempt = attempt;
    }

    @Override
    public void run() {
        // The banner to update is the one held by the click listener of this load.
        BannerAdView bannerAdView = loadOutcome.bannerView;
        if (bannerAdView.isDestroyed.get()) {
            return;
        }
        // A View can have only one parent, so addView would throw IllegalStateException if the
        // view were still attached elsewhere. That is why it is detached first.
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        bannerAdView.removeAllViews();
        bannerAdView.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // This is set before tracking because trackLineItemAction reads trackingContext. Setting
        // it first records the impression against this load.
        bannerAdView.trackingContext = trackingContext;
        bannerAdView.trackLineItemAction(LineItemAction.LINE_ITEM_ACTION_IMPRESSION);
        if (bannerAdView.loadListener != null) {
            bannerAdView.loadListener.onBannerAdViewLoaded(bannerAdView);
        }
    }
}
