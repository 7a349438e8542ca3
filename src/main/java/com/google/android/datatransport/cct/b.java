package com.google.android.datatransport.cct;

import android.app.Activity;

import com.unity3d.mediation.BannerAdView;
import com.unity3d.mediation.BannerAdViewSize;
import com.unity3d.mediation.mediationadapter.LoadCallback;
import com.unity3d.mediation.waterfallservice.AdapterLoadCallback;

/**
 * Merged holder of the mediation SDK, in three roles.
 * Kind 0: the bidding-token callback an AdLoader reports to; b(token) and a(code, message) go to
 * the LoadCallback in c.
 * Kind 1: a banner's load context; c the Activity, d the BannerAdViewSize, e the BannerAdView.
 * Kind 2: a network banner's load listener; c the kind 1 context, d the line item's
 * AdapterLoadCallback, e the banner ad.
 */
public final class b {
    public final int kind;
    public final Object c;
    public final Object d;
    public final Object e;

    public b(LoadCallback tokenCallback) {
        this(0, tokenCallback, null, null);
    }

    public b(Activity activity, BannerAdViewSize size, BannerAdView bannerAdView) {
        this(1, activity, size, bannerAdView);
    }

    public b(b bannerContext, AdapterLoadCallback loadCallback, com.unity3d.mediation.mediationadapter.ad.banner.BannerAd bannerAd) {
        this(2, bannerContext, loadCallback, bannerAd);
    }

    private b(int kind, Object c, Object d, Object e) {
        this.kind = kind;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    /** A bidding token. */
    public void b(String token) {
        ((LoadCallback) c).onLoadSuccess(token);
    }

    /** A failed token fetch (kind 0) or banner load (kind 2). */
    public void a(int code, String message) {
        if (kind == 0) {
            ((LoadCallback) c).onLoadError(code, message);
        } else {
            ((AdapterLoadCallback) d).onError(code, message);
        }
    }

    /** The banner loaded: it wins its line item. */
    public void onAdLoaded() {
        AdapterLoadCallback loadCallback = (AdapterLoadCallback) d;
        loadCallback.onLoaded(e);
    }

    public void onAdClicked() {
        ((BannerAdView) ((b) c).e).onAdClicked();
    }
}
