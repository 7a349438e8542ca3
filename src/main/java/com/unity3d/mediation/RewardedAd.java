package com.unity3d.mediation;

import android.app.Activity;
import com.unity3d.mediation.ad.AdShowListener;
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat;
import com.unity3d.mediation.waterfallservice.AdapterProvider;

/** A rewarded ad unit: load it, then show it; the listener gets the reward. */
public class RewardedAd extends AdUnit {
    public RewardedAd(Activity activity, String adUnitId) {
        super(activity, adUnitId, AdUnitFormat.AD_UNIT_FORMAT_REWARDED);
    }

    @Override
    public AdapterProvider createWaterfall() {
        return new BundledAdapterProvider(activity, 24);
    }

    /** Shows the loaded ad; options may carry S2S redeem data for the reward. */
    public void show(IRewardedAdShowListener listener, RewardedAdShowOptions options) {
        RewardedAdPresenter callbacks = listener == null || loadedAd.get() == null ? null : new RewardedAdPresenter(this, options,
                listener, trackingClient, trackingSink, MediationCore.instance.s2sHandler, lastInstanceId.get(), adapterRef.get(),
                adUnitId, adData, trackingRef.get(), true, requestIdRef.get(), usageTypeRef.get(), activity);
        AdShowListener showListener = listener == null ? null : (error, message) -> listener.onRewardedFailedShow(this, error, message);
        super.show(showListener, callbacks);
    }
}
