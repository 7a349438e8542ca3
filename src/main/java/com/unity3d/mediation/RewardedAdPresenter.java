/*
 * Adds nothing to RewardedShowHandler. Its one constructor passes all fifteen arguments through in
 * the same order, so every show callback behaves exactly as the handler defines it.
 */
package com.unity3d.mediation;

import android.app.Activity;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.s2s.S2SSettings;
import com.unity3d.mediation.tracking.EventSink;
import com.unity3d.mediation.tracking.TrackingClient;
import com.unity3d.mediation.tracking.TrackingContext;

/** The show callbacks of one rewarded ad: the RewardedShowHandler the SDK builds, under the type the adapters and runnables name. */
public class RewardedAdPresenter extends RewardedShowHandler {
    /**
     * RewardedAd.show passes MediationCore.instance.s2sHandler as s2sSettings and true for
     * generateImpressionId. As a result, each impression gets a fresh id and timestamp, and the
     * reward's S2S step casts that handler back to S2SRequestHandler.
     */
    public RewardedAdPresenter(RewardedAd rewardedAd, RewardedAdShowOptions options, IRewardedAdShowListener showListener,
                               TrackingClient trackingClient, EventSink eventSink, S2SSettings s2sSettings, String lineItemId,
                               AdNetwork adNetwork, String adUnitId, AdData adData, TrackingContext trackingContext,
                               boolean generateImpressionId, String placementId, Enums.UsageType usageType, Activity activity) {
        super(rewardedAd, options, showListener, trackingClient, eventSink, s2sSettings, lineItemId, adNetwork, adUnitId, adData,
                trackingContext, generateImpressionId, placementId, usageType, activity);
    }
}
