/*
 * Connects an interstitial ad unit to its waterfall and its show path. createWaterfall supplies
 * the adapter provider, and show builds callbacks for the loaded ad before handing both listeners
 * to AdUnit.show.
 */
package com.unity3d.mediation;

import android.app.Activity;
import com.unity3d.mediation.ad.AdShowListener;
import com.unity3d.mediation.ad.AdStateMachine;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat;
import com.unity3d.mediation.waterfallservice.AdapterProvider;

/** A full-screen interstitial ad unit: load it, then show it with a listener. */
public class InterstitialAd extends AdUnit {
    public final AdStateMachine stateMachine;

    public InterstitialAd(Activity activity, String adUnitId) {
        super(activity, adUnitId, AdUnitFormat.AD_UNIT_FORMAT_INTERSTITIAL);
        this.stateMachine = this.adStateMachine;
    }

    @Override
    public AdapterProvider createWaterfall() {
        return new BundledAdapterProvider(activity, 22);
    }

    /** Shows the loaded ad; the listener hears of it on the UI thread. */
    public void show(IInterstitialAdShowListener listener) {
        // Callbacks are built only when a listener is given and an ad is loaded; otherwise null is
        // passed. A missing usage type is sent as UNKNOWN_USAGE_TYPE.
        InterstitialAdWrapper callbacks = listener == null || loadedAd.get() == null ? null : new InterstitialAdWrapper(this, listener,
                trackingClient, trackingSink, lastInstanceId.get(), adapterRef.get(), adUnitId, adData, trackingRef.get(), true,
                requestIdRef.get(), usageTypeRef.get() == null ? Enums.UsageType.UNKNOWN_USAGE_TYPE : usageTypeRef.get(), activity);
        // Failed shows reach the listener through this lambda, which adds this ad as the first
        // argument. With no listener, no failure callback is passed.
        AdShowListener showListener = listener == null ? null : (error, message) -> listener.onInterstitialFailedShow(this, error, message);
        super.show(showListener, callbacks);
    }
}
