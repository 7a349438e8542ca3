/*
 * Builds a diagnostics protobuf event and posts it to the diagnostics host, and separately renders
 * a JSON snapshot of thread states. sendDiagnostics fills the event from device, game and session
 * data and merges the caller's payload map. It then serializes the event to bytes and hands them
 * to httpClient with a ReportCallback tagged ANR, so the outcome of the network call is handled in
 * that callback. buildAnrTraceJson is static and uses no instance state, so it can run without any
 * reporter. The two paths share nothing beyond the ThreadTrace type.
 */
package com.unity3d.mediation.reporting

import android.os.Looper
import com.facebook.ads.a
import com.unity3d.mediation.HostnameType
import com.unity3d.mediation.admobadapter.admob.AdMobSettings
import com.unity3d.mediation.deviceinfo.DeviceInfo
import com.unity3d.mediation.deviceinfo.DeviceInfoService
import com.unity3d.mediation.gameinfo.GameInfo
import com.unity3d.mediation.gameinfo.GameInfoProvider
import com.unity3d.mediation.tracking.v2.proto.DiagnosticEvent
import com.unity3d.mediation.tracking.v2.proto.DiagnosticsEvent
import com.unity3d.mediation.tracking.v2.proto.Platform
import okhttp3.internal.platform.l
import org.json.JSONArray
import org.json.JSONObject

/**
 * A class which reports ANR instances
 *
 * @param isEnabled isEnabled flag
 * @param hostUrlManager hostUrlManager instance
 * @param gameInfoService gameInfoService instance
 * @param httpClient httpClient instance
 * @param sessionManager sessionManager instance
 * @param deviceInfoService deviceInfoService instance
 */
internal class AnrReporter(
    private val isEnabled: Boolean,
    private val hostUrlManager: a,
    private val gameInfoService: GameInfoProvider,
    private val httpClient: a,
    private val sessionManager: a,
    private val deviceInfoService: DeviceInfoService
) {
    /**
     * The event type comes from the caller, so this method can send any DiagnosticEventType, not
     * only ANR ones.
     */
    fun sendDiagnostics(
        diagnosticEvent: com.unity3d.mediation.tracking.v2.proto.DiagnosticEventType,
        payloadItems: LinkedHashMap<String, String>?
    ) {
        // A fresh builder per call keeps fields from one report from leaking into the next.
        val diagnosticEventBuilder = DiagnosticsEvent.newBuilder()

        diagnosticEventBuilder.setPlatform(Platform.PLATFORM_ANDROID)
        val deviceInfo = deviceInfoService as DeviceInfo
        diagnosticEventBuilder.setSdkVersion(deviceInfo.sdkVersion)
        diagnosticEventBuilder.setConnectionType(deviceInfo.connectionType().toProto())
        diagnosticEventBuilder.setDeviceModel(deviceInfo.deviceModel)
        val gameInfo = gameInfoService as GameInfo
        diagnosticEventBuilder.setGameId(gameInfo.gameId())
        diagnosticEventBuilder.setAppVersion(gameInfo.appVersion)
        diagnosticEventBuilder.setEventType(diagnosticEvent)
        diagnosticEventBuilder.setTimestamp(l.b())
        diagnosticEventBuilder.setAdvertisingId("00000000-0000-0000-0000-000000000000")
        diagnosticEventBuilder.setEventId(java.util.UUID.randomUUID().toString())
        diagnosticEventBuilder.setSessionId((sessionManager.dependency as AdMobSettings).sessionId)

        // Both a null map and an empty map add no payload entries. A non-empty map is copied in
        // whole, and since it is a map, no key can appear twice.
        if (payloadItems != null && payloadItems.isNotEmpty()){
            diagnosticEventBuilder.putAllPayloadItems(payloadItems)
        }

        // The user id is set only when it is non-null; otherwise the proto field keeps its
        // default.
        gameInfo.userData.userId?.apply {
            diagnosticEventBuilder.setUserId(this)
        }
        // Only building, serializing and posting are guarded here. An exception thrown by the
        // builder steps above reaches the caller instead.
        try {
            // This local shadows the diagnosticEvent parameter, so inside the try the name refers
            // to the built message rather than the event type.
            val diagnosticEvent = diagnosticEventBuilder.build()

            // The DIAGNOSTICS entry of the host map followed by the fixed path; a missing entry
            // gives the bare path.
            httpClient.postEvent(
                diagnosticEvent.toByteArray(),
                ((hostUrlManager.dependency as LinkedHashMap<*, *>)[HostnameType.DIAGNOSTICS] as String? ?: "") + "/api/v2/diagnostic",
                ReportCallback(ReportCallback.ANR)
            )
        } catch (e: Exception) {
            a.j("Exception while sending ANR event: ", e)
        }
    }

    companion object {
        @JvmStatic
        fun buildAnrTraceJson() : String{
            // The main thread is added first with its full stack, and getAllStackTraces then lists
            // it again. In that second entry its trace is empty unless its name starts with the
            // prefix checked below.
            val threadTraceList = mutableListOf<ThreadTrace>()

            with(Looper.getMainLooper().thread){
                threadTraceList.add(ThreadTrace(
                    name,
                    priority,
                    this.state.name,
                    isAlive,
                    isDaemon,
                    this.isInterrupted,
                    this.stackTrace.map { it.toString() }
                ))
            }

            // Only threads whose names start with "unity-mediation-thread" keep their frames. For
            // example, "unity-mediation-thread-2" gets its stack, while a thread named "worker-1"
            // gets an empty trace list.
            Thread.getAllStackTraces().forEach { traceElement ->
                with(traceElement){
                    threadTraceList.add(ThreadTrace(
                        this.key.name,
                        this.key.priority,
                        this.key.state.name,
                        this.key.isAlive,
                        this.key.isDaemon,
                        this.key.isInterrupted,
                        if(this.key.name.startsWith("unity-mediation-thread")) {
                            this.value.map { it.toString() }
                        } else emptyList()
                    ))
                }
            }

            // Convert threadTraceList to json
            val json = JSONObject()
            val jsonArray = JSONArray()
            threadTraceList.forEach { threadTrace ->
                val jsonObject = JSONObject()
                jsonObject.put("threadName", threadTrace.threadName)
                jsonObject.put("priority", threadTrace.priority)
                jsonObject.put("state", threadTrace.state)
                jsonObject.put("isAlive", threadTrace.isAlive)
                // The key is spelled "isDemon" to match the ThreadTrace field, and readers of this
                // JSON must use that spelling.
                jsonObject.put("isDemon", threadTrace.isDemon)
                jsonObject.put("interrupted", threadTrace.interrupted)
                val traceJsonArray = JSONArray()
                threadTrace.trace.forEach { trace ->
                    traceJsonArray.put(trace)
                }
                jsonObject.put("trace", traceJsonArray)
                jsonArray.put(jsonObject)
            }
            // The result has the shape {"threadList":[{threadName, priority, state, isAlive,
            // isDemon, interrupted, trace:[...]}, ...]}.
            json.put("threadList", jsonArray)
            return json.toString()
        }
    }
}
