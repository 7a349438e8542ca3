/*
 * Relays a shown interstitial's adapter callbacks to the app and to tracking. Each callback posts
 * a runnable to the activity's UI thread, so the show listener and impression publishing run
 * there. It then records the matching result with the stored ad unit, network, line item,
 * placement and usage type: a line item action with count 1 through the tracking client, or for
 * failures an adapter show failure. Completion and failure first move the InterstitialAd's state
 * machine to UNLOADED.
 */
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdCallback;
import com.unity3d.mediation.mediationadapter.errors.AdapterError;
import com.unity3d.mediation.tracking.AdTrackingContext;
import com.unity3d.mediation.tracking.EventSender;
import com.unity3d.mediation.tracking.EventSink;
import com.unity3d.mediation.tracking.EventTracker;
import com.unity3d.mediation.tracking.TrackingClient;
import com.unity3d.mediation.tracking.TrackingContext;
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat;
import com.unity3d.mediation.tracking.v2.proto.LineItemAction;

import java.util.Date;
import java.util.UUID;

public final class InterstitialAdWrapper implements InterstitialAdCallback
{
    public final InterstitialAd interstitialAd;
    public final IInterstitialAdShowListener showListener;
    public final EventSink eventTracker;
    public final TrackingClient trackingClient;
    public final String lineItemId;
    public final String adUnitId;
    public final AdNetwork adNetwork;
    public final AdData adData;
    public final boolean generateImpressionId;
    public final String placementId;
    public final Activity activity;
    public final TrackingContext trackingContext;
    public final Enums.UsageType usageType;

    public InterstitialAdWrapper(
            InterstitialAd interstitialAd,
            IInterstitialAdShowListener showListener,
            TrackingClient trackingClient,
            EventSink eventTracker,
            String adUnitId,
            AdNetwork adNetwork,
            String lineItemId,
            AdData adData,
            TrackingContext trackingContext,
            boolean generateImpressionId,
            String placementId,
            Enums.UsageType usageType,
            Activity activity)
    {
        this.interstitialAd = interstitialAd;
        this.showListener = showListener;
        this.trackingClient = trackingClient;
        this.eventTracker = eventTracker;
        this.adUnitId = adUnitId;
        this.adNetwork = adNetwork;
        this.lineItemId = lineItemId;
        this.adData = adData;
        this.generateImpressionId = generateImpressionId;
        this.trackingContext = trackingContext;
        this.placementId = placementId;
        this.usageType = usageType;
        this.activity = activity;
    }

    @Override
    public void onAdShown()
    {
        // Event code 2 makes the runnable call onInterstitialShowed; the tracking client must be
        // an EventTracker, as in every callback here.
        activity.runOnUiThread(new InterstitialEventRunnable(this, 2));
        ((EventTracker) trackingClient).trackLineItemAction(
                adUnitId,
                EventTracker.networkName(adNetwork),
                LineItemAction.LINE_ITEM_ACTION_AD_SHOWN,
                trackingContext,
                lineItemId,
                placementId,
                usageType,
                1);
    }

    @Override
    public void onAdImpression()
    {
        Activity act = activity;
        InterstitialEventRunnable runnable;
        // With generateImpressionId set, a fresh random UUID and the current epoch milliseconds
        // are written into adData before code 0 is posted, so the runnable builds impression data
        // from them; otherwise code 1 publishes a null impression.
        if (generateImpressionId)
        {
            adData.impressionId = UUID.randomUUID().toString();
            adData.timestamp = String.valueOf(new Date().getTime());
            runnable = new InterstitialEventRunnable(this, 0);
        }
        else
        {
            runnable = new InterstitialEventRunnable(this, 1);
        }
        act.runOnUiThread(runnable);

        ((EventTracker) trackingClient).trackLineItemAction(
                adUnitId,
                EventTracker.networkName(adNetwork),
                LineItemAction.LINE_ITEM_ACTION_IMPRESSION,
                trackingContext,
                lineItemId,
                placementId,
                usageType,
                1);
    }

    @Override
    public void onAdClicked()
    {
        // Code 3 makes the runnable call onInterstitialClicked.
        activity.runOnUiThread(new InterstitialEventRunnable(this, 3));
        ((EventTracker) trackingClient).trackLineItemAction(
                adUnitId,
                EventTracker.networkName(adNetwork),
                LineItemAction.LINE_ITEM_ACTION_CLICK,
                trackingContext,
                lineItemId,
                placementId,
                usageType,
                1);
    }

    @Override
    public void onAdCompleted()
    {
        // The state changes before the close is posted; code 4 reaches the runnable's default
        // branch, which calls onInterstitialClosed.
        interstitialAd.stateMachine.setState(AdState.UNLOADED);
        activity.runOnUiThread(new InterstitialEventRunnable(this, 4));
        ((EventTracker) trackingClient).trackLineItemAction(
                adUnitId,
                EventTracker.networkName(adNetwork),
                LineItemAction.LINE_ITEM_ACTION_COMPLETE,
                trackingContext,
                lineItemId,
                placementId,
                usageType,
                1);
    }

    @Override
    public void onAdFailed(AdapterError error, String message)
    {
        interstitialAd.stateMachine.setState(AdState.UNLOADED);
        // The error and message are handed to the posted runnable, after the state is set to
        // UNLOADED as on completion.
        activity.runOnUiThread(new androidx.room.e(this, error, message, 19));

        // The tracking context must be an AdTrackingContext and the event sink an EventSender, or
        // these casts throw; the failure is sent as an interstitial adapter show failure with the
        // error and message rather than as a line item action.
        String instanceId = ((AdTrackingContext) trackingContext).ad.getInstanceId();
        ((EventSender) eventTracker).trackAdapterShowFailed(
                AdUnitFormat.AD_UNIT_FORMAT_INTERSTITIAL,
                lineItemId,
                instanceId,
                adUnitId,
                adNetwork,
                usageType,
                error,
                message);
    }
}
