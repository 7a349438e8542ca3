package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;

/**
 * Tells the banner's listener, on the main thread, that a load failed: a reload (kind 0) or the
 * first load (kind 1), after which the banner is UNLOADED.
 */
public final class BannerLoadErrorTask implements Runnable {
    public final BannerAdView bannerAdView;
    public final LoadError error;
    public final String message;
    public final int kind;

    public BannerLoadErrorTask(BannerAdView bannerAdView, LoadError error, String message, int kind) {
        this.bannerAdView = bannerAdView;
        this.error = error;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        IBannerAdViewListener listener = bannerAdView.loadListener;
        if (listener != null && !bannerAdView.isDestroyed.get()) {
            listener.onBannerAdViewFailedLoad(bannerAdView, error, message);
        }
    }
}
