package com.unity3d.mediation

import android.app.Activity
import com.unity3d.mediation.instantiationservice.v1.proto.Enums
import com.unity3d.mediation.s2s.v1.proto.S2SEvent
import com.unity3d.mediation.s2s.v1.proto.S2SEventType
import java.util.Date
import java.util.UUID

/**
 * Show callbacks for one rewarded ad. Listener notifications are posted to the UI thread of b_3,
 * and tracking calls run on the calling thread.
 */
open class w0(
    @JvmField val a: RewardedAd,
    @JvmField val c: RewardedAdShowOptions?,
    @JvmField val d_3: IRewardedAdShowListener,
    @JvmField val e: com.unity3d.mediation.tracking.g,
    @JvmField val f: com.unity3d.mediation.tracking.d,
    @JvmField val g: com.unity3d.mediation.s2s.a,
    @JvmField val h: String,
    @JvmField val i: com.unity3d.mediation.mediationadapter.a?,
    @JvmField val j: String,
    @JvmField val k_2: k,
    @JvmField val m_2: com.unity3d.mediation.tracking.f,
    @JvmField val l: Boolean,
    @JvmField val n_2: String,
    @JvmField val o: Enums.UsageType,
    @JvmField val b_3: Activity
) : com.unity3d.mediation.mediationadapter.ad.rewarded.d {

    override fun a() {
        b_3.runOnUiThread(v0(this, 4))
        val tracker = e as com.unity3d.mediation.tracking.m
        tracker.e(h, com.unity3d.mediation.tracking.m.a(i),
            com.unity3d.mediation.tracking.v2.proto.k.LINE_ITEM_ACTION_CLICK, m_2, j, n_2, o, 1)
    }

    /**
     * The ad state becomes UNLOADED before the listener runnable is posted.
     */
    override fun b() {
        a.r.b(AdState.UNLOADED)
        b_3.runOnUiThread(v0(this, 3))
        val tracker = e as com.unity3d.mediation.tracking.m
        tracker.e(h, com.unity3d.mediation.tracking.m.a(i),
            com.unity3d.mediation.tracking.v2.proto.k.LINE_ITEM_ACTION_COMPLETE, m_2, j, n_2, o, 1)
    }

    /**
     * A failure also unloads the ad, but it is reported as a diagnostic event carrying the error,
     * not as a line-item action.
     */
    override fun c(error: com.unity3d.mediation.mediationadapter.errors.a, errorMessage: String) {
        a.r.b(AdState.UNLOADED)
        b_3.runOnUiThread(androidx.room.e(this, error, errorMessage, 20))
        val format = com.unity3d.mediation.tracking.v2.proto.n.AD_UNIT_FORMAT_REWARDED
        val instanceId = (m_2 as com.unity3d.mediation.tracking.h).a.instanceId
        val diagnostics = f as com.unity3d.mediation.tracking.b
        diagnostics.h(format, j, instanceId, h, i, o, error, errorMessage)
    }

    override fun d() {
        val runnable: v0
        // When l is set, a fresh UUID and the current epoch milliseconds as text are stored in k_2
        // before runnable 1 is posted. Otherwise k_2 is left untouched and runnable 2 is used.
        if (l) {
            k_2.d = UUID.randomUUID().toString()
            k_2.q = Date().time.toString()
            runnable = v0(this, 1)
        } else {
            runnable = v0(this, 2)
        }
        b_3.runOnUiThread(runnable)
        val tracker = e as com.unity3d.mediation.tracking.m
        tracker.e(h, com.unity3d.mediation.tracking.m.a(i),
            com.unity3d.mediation.tracking.v2.proto.k.LINE_ITEM_ACTION_IMPRESSION, m_2, j, n_2, o, 1)
    }

    override fun e() {
        b_3.runOnUiThread(v0(this, 0))
        val tracker = e as com.unity3d.mediation.tracking.m
        tracker.e(h, com.unity3d.mediation.tracking.m.a(i),
            com.unity3d.mediation.tracking.v2.proto.k.LINE_ITEM_ACTION_AD_SHOWN, m_2, j, n_2, o, 1)
    }

    /**
     * The reward is tracked, reported with its type and amount, optionally redeemed
     * server-to-server, and only then delivered on the UI thread.
     */
    override fun f(rewardItem: com.unity3d.mediation.mediationadapter.ad.rewarded.a) {
        val tracker = e as com.unity3d.mediation.tracking.m
        tracker.e(h, com.unity3d.mediation.tracking.m.a(i),
            com.unity3d.mediation.tracking.v2.proto.k.LINE_ITEM_ACTION_REWARD_CALLBACK, m_2, j, n_2, o, 1)
        val adInstanceContext = m_2 as com.unity3d.mediation.tracking.h
        val adInstanceId = adInstanceContext.a.instanceId
        val rewardType = rewardItem.type
        val rewardAmount = rewardItem.amount

        val diagnostics = f as com.unity3d.mediation.tracking.b
        val eventData = HashMap<String, String>()
        eventData["REWARD_TYPE"] = rewardType
        eventData["REWARD_AMOUNT"] = rewardAmount
        com.unity3d.mediation.tracking.DiagnosticEventTracker.putNetworkInfo(eventData, i)
        diagnostics.i(com.unity3d.mediation.tracking.v2.proto.r.EVENT_TYPE_REWARDED_ADUNIT_USER_REWARDED, j,
            adInstanceId, eventData, null)

        // Server-to-server reward redemption callback
        val options = c
        // The redeem callback is sent only when the show options carry redeem data and the S2S
        // hostname is non-empty. Otherwise it is skipped with no report.
        if (options != null && options.s2SRedeemData != null) {
            val s2SRedeemData = options.s2SRedeemData
            val waterfallId = adInstanceContext.a.adUnit.waterfall.waterfallId
            val instanceId = adInstanceContext.a.instanceId
            val s2sClient = g as com.unity3d.mediation.s2s.c
            val hostnames = s2sClient.b
            val s2sHost = (hostnames.c_2 as LinkedHashMap<*, *>)[u.S2S] as String?
            if ((s2sHost ?: "").length != 0) {
                val host = (hostnames.c_2 as LinkedHashMap<*, *>)[u.S2S] as String?
                val url = (host ?: "") + "/api/v1/events"
                val eventBuilder = S2SEvent.newBuilder()
                eventBuilder.setEventType(S2SEventType.S2S_EVENT_TYPE_REWARD_REDEEM)
                eventBuilder.setUserId(s2SRedeemData.userId)
                eventBuilder.setCustomData(s2SRedeemData.customData)
                eventBuilder.setGameId((s2sClient.a as com.unity3d.mediation.gameinfo.a).a())
                eventBuilder.setAdUnitId(j)
                val loggingBuilder = S2SEvent.LoggingData.newBuilder()
                val unknownNetwork = com.unity3d.mediation.s2s.v1.proto.d.UNKNOWN
                // A null adapter and any adapter not listed here both end up as UNKNOWN.
                val network = when (i) {
                    null -> null
                    com.unity3d.mediation.mediationadapter.a.ADCOLONY -> com.unity3d.mediation.s2s.v1.proto.d.ADCOLONY
                    com.unity3d.mediation.mediationadapter.a.ADMOB -> com.unity3d.mediation.s2s.v1.proto.d.ADMOB
                    com.unity3d.mediation.mediationadapter.a.APPLOVIN -> com.unity3d.mediation.s2s.v1.proto.d.APPLOVIN
                    com.unity3d.mediation.mediationadapter.a.FACEBOOK -> com.unity3d.mediation.s2s.v1.proto.d.FACEBOOK
                    com.unity3d.mediation.mediationadapter.a.IRONSOURCE -> com.unity3d.mediation.s2s.v1.proto.d.IRONSOURCE
                    com.unity3d.mediation.mediationadapter.a.MOPUB -> com.unity3d.mediation.s2s.v1.proto.d.MOPUB
                    com.unity3d.mediation.mediationadapter.a.UNITY -> com.unity3d.mediation.s2s.v1.proto.d.UNITY
                    com.unity3d.mediation.mediationadapter.a.VUNGLE -> com.unity3d.mediation.s2s.v1.proto.d.VUNGLE
                    com.unity3d.mediation.mediationadapter.a.MINTEGRAL -> com.unity3d.mediation.s2s.v1.proto.d.MINTEGRAL
                    com.unity3d.mediation.mediationadapter.a.SNAPCHAT -> com.unity3d.mediation.s2s.v1.proto.d.SNAPCHAT
                    else -> unknownNetwork
                }
                loggingBuilder.setAdNetwork(network ?: unknownNetwork)
                loggingBuilder.setWaterfallId(waterfallId)
                loggingBuilder.setSessionId((s2sClient.c.c_2 as com.unity3d.mediation.admobadapter.admob.d).c)
                loggingBuilder.setInstanceId(instanceId)
                loggingBuilder.setLineItemId(h)
                loggingBuilder.setPlatform("android")
                eventBuilder.setLoggingData(loggingBuilder.build())
                val event = eventBuilder.build()
                // The event is not sent here but handed to the retry manager under the
                // S2S_ACTION_REDEEM_CALLBACKS name.
                val request = com.unity3d.mediation.s2s.d(0, s2sClient, event, url)
                (s2sClient.e as com.unity3d.mediation.retrymanager.d).b(request, "S2S_ACTION_REDEEM_CALLBACKS",
                    com.unity3d.mediation.reporting.a(2), 2)
            }
        }

        // Deliver the reward on the UI thread
        val reward = com.facebook.ads.a(rewardItem, 22)
        // The reward is delivered last, after the reward event and any S2S request have been
        // issued.
        b_3.runOnUiThread(com.google.android.exoplayer2.util.b(17, this, reward))
    }
}
