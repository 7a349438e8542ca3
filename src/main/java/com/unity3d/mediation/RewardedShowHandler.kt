/*
 * Turns the show callbacks of one rewarded ad into listener notifications and tracking records.
 * onAdShown, onAdImpression, onAdClicked and onAdCompleted each post a RewardedShowRunnable with
 * its own number and record a matching line-item action through trackingClient. A show failure is
 * instead reported to eventSink as a diagnostic. Completion and failure first set the ad's state
 * machine to UNLOADED, and impressions may stamp sessionData. A reward adds a diagnostic event, an
 * optional server-to-server redeem request sent through s2sSettings, and finally a reward delivery
 * on the UI thread.
 */
package com.unity3d.mediation

import android.app.Activity
import com.unity3d.mediation.instantiationservice.v1.proto.Enums
import com.unity3d.mediation.s2s.S2SEventRequest
import com.unity3d.mediation.s2s.S2SRequestHandler
import com.unity3d.mediation.s2s.v1.proto.AdNetwork as S2SAdNetwork
import com.unity3d.mediation.s2s.v1.proto.S2SEvent
import com.unity3d.mediation.s2s.v1.proto.S2SEventType
import com.unity3d.mediation.admobadapter.admob.AdMobSettings
import com.unity3d.mediation.mediationadapter.AdNetwork
import com.unity3d.mediation.mediationadapter.ad.rewarded.NetworkReward
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdShowCallback
import com.unity3d.mediation.mediationadapter.errors.AdapterError
import com.unity3d.mediation.reporting.ReportCallback
import com.unity3d.mediation.retrymanager.RetryManager
import com.unity3d.mediation.s2s.S2SSettings
import com.unity3d.mediation.tracking.AdInstanceContext
import com.unity3d.mediation.tracking.DiagnosticEventTracker
import com.unity3d.mediation.tracking.EventSink
import com.unity3d.mediation.tracking.EventTracker
import com.unity3d.mediation.tracking.TrackingClient
import com.unity3d.mediation.tracking.TrackingContext
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat
import com.unity3d.mediation.tracking.v2.proto.DiagnosticEventType
import com.unity3d.mediation.tracking.v2.proto.LineItemAction
import java.util.Date
import java.util.UUID

/**
 * Show callbacks for one rewarded ad. Listener notifications are posted to the UI thread of
 * activity, and tracking calls run on the calling thread.
 */
open class RewardedShowHandler(
    @JvmField val rewardedAd: RewardedAd,
    @JvmField val showOptions: RewardedAdShowOptions?,
    @JvmField val showListener: IRewardedAdShowListener,
    @JvmField val trackingClient: TrackingClient,
    @JvmField val eventSink: EventSink,
    @JvmField val s2sSettings: S2SSettings,
    @JvmField val lineItemId: String,
    @JvmField val adNetwork: AdNetwork?,
    @JvmField val adUnitId: String,
    @JvmField val sessionData: AdData,
    @JvmField val trackingContext: TrackingContext,
    @JvmField val generateImpressionId: Boolean,
    @JvmField val placementId: String,
    @JvmField val usageType: Enums.UsageType,
    @JvmField val activity: Activity
) : RewardedAdShowCallback {

    /**
     * Line-item tracking here and in the other callbacks requires trackingClient to be an
     * EventTracker at runtime, because the cast throws ClassCastException otherwise; the network
     * name is derived from adNetwork, which may be null.
     */
    override fun onAdClicked() {
        activity.runOnUiThread(RewardedShowRunnable(this, 4))
        val tracker = trackingClient as EventTracker
        tracker.trackLineItemAction(lineItemId, EventTracker.networkName(adNetwork),
            LineItemAction.LINE_ITEM_ACTION_CLICK, trackingContext, adUnitId, placementId, usageType, 1)
    }

    /**
     * The state changes before the listener task is posted, so by the time the UI thread runs that
     * task the ad already reads as UNLOADED.
     */
    override fun onAdCompleted() {
        rewardedAd.adStateMachine.setState(AdState.UNLOADED)
        activity.runOnUiThread(RewardedShowRunnable(this, 3))
        val tracker = trackingClient as EventTracker
        tracker.trackLineItemAction(lineItemId, EventTracker.networkName(adNetwork),
            LineItemAction.LINE_ITEM_ACTION_COMPLETE, trackingContext, adUnitId, placementId, usageType, 1)
    }

    /**
     * This uses the same unload-before-notify order as onAdCompleted, but no line-item action is
     * recorded, only an adapter show-failure diagnostic carrying the error and its message.
     */
    override fun onAdFailedToShow(error: AdapterError, errorMessage: String) {
        rewardedAd.adStateMachine.setState(AdState.UNLOADED)
        activity.runOnUiThread(androidx.room.e(this, error, errorMessage, 20))
        val format = AdUnitFormat.AD_UNIT_FORMAT_REWARDED
        // Requires trackingContext to be an AdInstanceContext, whose instance supplies the id
        // reported with the failure.
        val instanceId = (trackingContext as AdInstanceContext).instance.instanceId
        val diagnostics = eventSink as DiagnosticEventTracker
        diagnostics.trackAdapterShowFailed(format, adUnitId, instanceId, lineItemId, adNetwork, usageType, error, errorMessage)
    }

    override fun onAdImpression() {
        val runnable: RewardedShowRunnable
        // When generateImpressionId is set, a fresh UUID and the current epoch milliseconds as text are
        // stored in sessionData before runnable 1 is posted. Otherwise sessionData is left untouched
        // and runnable 2 is used.
        if (generateImpressionId) {
            sessionData.impressionId = UUID.randomUUID().toString()
            sessionData.timestamp = Date().time.toString()
            runnable = RewardedShowRunnable(this, 1)
        } else {
            runnable = RewardedShowRunnable(this, 2)
        }
        // The runnable is posted only after sessionData is updated, so anything it reads from
        // sessionData through this handler already holds the new id and timestamp when
        // generateImpressionId is true.
        activity.runOnUiThread(runnable)
        val tracker = trackingClient as EventTracker
        tracker.trackLineItemAction(lineItemId, EventTracker.networkName(adNetwork),
            LineItemAction.LINE_ITEM_ACTION_IMPRESSION, trackingContext, adUnitId, placementId, usageType, 1)
    }

    override fun onAdShown() {
        activity.runOnUiThread(RewardedShowRunnable(this, 0))
        val tracker = trackingClient as EventTracker
        tracker.trackLineItemAction(lineItemId, EventTracker.networkName(adNetwork),
            LineItemAction.LINE_ITEM_ACTION_AD_SHOWN, trackingContext, adUnitId, placementId, usageType, 1)
    }

    /**
     * The order is line-item tracking, the diagnostic event, the optional S2S redeem, then the
     * UI-thread reward, so the reward reaches the listener only after any redeem request has been
     * passed to the retry manager.
     */
    override fun onRewardEarned(rewardItem: NetworkReward) {
        val tracker = trackingClient as EventTracker
        tracker.trackLineItemAction(lineItemId, EventTracker.networkName(adNetwork),
            LineItemAction.LINE_ITEM_ACTION_REWARD_CALLBACK, trackingContext, adUnitId, placementId, usageType, 1)
        val adInstanceContext = trackingContext as AdInstanceContext
        val adInstanceId = adInstanceContext.instance.instanceId
        val rewardType = rewardItem.type
        val rewardAmount = rewardItem.amount

        val diagnostics = eventSink as DiagnosticEventTracker
        // The diagnostic payload holds REWARD_TYPE and REWARD_AMOUNT as the network reward's
        // strings, plus whatever putNetworkInfo adds for adNetwork.
        val eventData = HashMap<String, String>()
        eventData["REWARD_TYPE"] = rewardType
        eventData["REWARD_AMOUNT"] = rewardAmount
        DiagnosticEventTracker.putNetworkInfo(eventData, adNetwork)
        diagnostics.sendDiagnosticEvent(DiagnosticEventType.EVENT_TYPE_REWARDED_ADUNIT_USER_REWARDED, adUnitId,
            adInstanceId, eventData, null)

        // Server-to-server reward redemption callback
        val options = showOptions
        // The redeem request is built only when show options were given and carry s2SRedeemData;
        // otherwise the method goes straight to reward delivery.
        if (options != null && options.s2SRedeemData != null) {
            val s2SRedeemData = options.s2SRedeemData
            val waterfallId = adInstanceContext.instance.adUnit.waterfall.waterfallId
            val instanceId = adInstanceContext.instance.instanceId
            val s2sClient = s2sSettings as S2SRequestHandler
            val hostnames = s2sClient.hostnames
            // The S2S hostname is looked up by HostnameType.S2S in the hostnames map. A missing or
            // empty entry skips the whole request without error; with host abc the URL becomes
            // abc/api/v1/events.
            val s2sHost = (hostnames.dependency as LinkedHashMap<*, *>)[HostnameType.S2S] as String?
            if ((s2sHost ?: "").length != 0) {
                val host = (hostnames.dependency as LinkedHashMap<*, *>)[HostnameType.S2S] as String?
                val url = (host ?: "") + "/api/v1/events"
                val eventBuilder = S2SEvent.newBuilder()
                eventBuilder.setEventType(S2SEventType.S2S_EVENT_TYPE_REWARD_REDEEM)
                // userId and customData are taken unchanged from the caller's s2SRedeemData, while
                // gameId comes from the S2S client's game info.
                eventBuilder.setUserId(s2SRedeemData.userId)
                eventBuilder.setCustomData(s2SRedeemData.customData)
                eventBuilder.setGameId(s2sClient.gameInfo.gameId())
                eventBuilder.setAdUnitId(adUnitId)
                val loggingBuilder = S2SEvent.LoggingData.newBuilder()
                val unknownNetwork = S2SAdNetwork.UNKNOWN
                // Each listed adapter network maps to the S2S network of the same name, and any
                // other value becomes UNKNOWN. A null adNetwork yields null here and is turned
                // into UNKNOWN below, so the logging data always gets a network.
                val network = when (adNetwork) {
                    null -> null
                    AdNetwork.ADCOLONY -> S2SAdNetwork.ADCOLONY
                    AdNetwork.ADMOB -> S2SAdNetwork.ADMOB
                    AdNetwork.APPLOVIN -> S2SAdNetwork.APPLOVIN
                    AdNetwork.FACEBOOK -> S2SAdNetwork.FACEBOOK
                    AdNetwork.IRONSOURCE -> S2SAdNetwork.IRONSOURCE
                    AdNetwork.MOPUB -> S2SAdNetwork.MOPUB
                    AdNetwork.UNITY -> S2SAdNetwork.UNITY
                    AdNetwork.VUNGLE -> S2SAdNetwork.VUNGLE
                    AdNetwork.MINTEGRAL -> S2SAdNetwork.MINTEGRAL
                    AdNetwork.SNAPCHAT -> S2SAdNetwork.SNAPCHAT
                    else -> unknownNetwork
                }
                loggingBuilder.setAdNetwork(network ?: unknownNetwork)
                loggingBuilder.setWaterfallId(waterfallId)
                // The session id comes from the S2S client's session dependency, which must be an
                // AdMobSettings instance at runtime.
                loggingBuilder.setSessionId((s2sClient.session.dependency as AdMobSettings).sessionId)
                loggingBuilder.setInstanceId(instanceId)
                loggingBuilder.setLineItemId(lineItemId)
                loggingBuilder.setPlatform("android")
                eventBuilder.setLoggingData(loggingBuilder.build())
                val event = eventBuilder.build()
                // The built event and the URL above are bundled into one S2SEventRequest, which
                // the retry manager sends under the S2S_ACTION_REDEEM_CALLBACKS label.
                val request = S2SEventRequest(s2sClient, event, url)
                (s2sClient.retryPolicy as RetryManager).sendWithRetries(request, "S2S_ACTION_REDEEM_CALLBACKS",
                    ReportCallback(2), 2)
            }
        }

        // Deliver the reward on the UI thread
        val reward = com.facebook.ads.a(rewardItem, 22)
        // Unlike the other callbacks, the listener task for a reward is posted at the end of the
        // method rather than the start.
        activity.runOnUiThread(com.google.android.exoplayer2.util.b(17, this, reward))
    }
}
