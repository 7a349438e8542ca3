/*
 * Turns throwables into crash diagnostics events and posts them to the diagnostics host.
 * reportThrowable drops NonReportableException, flattens the message and stack frames into
 * strings, and passes them to sendCrashReport. That method fills the device, game and session
 * fields, adds two throwable payload entries, and posts the serialized bytes with a ReportCallback
 * tagged CRASH. The constructor narrows its arguments to provider interfaces and sendCrashReport
 * casts them back, so each object passed in must implement both types.
 */
package com.unity3d.mediation.reporting

import com.facebook.ads.a
import com.unity3d.mediation.HostnameType
import com.unity3d.mediation.admobadapter.admob.AdMobSettings
import com.unity3d.mediation.deviceinfo.DeviceInfo
import com.unity3d.mediation.deviceinfo.DeviceInfoService
import com.unity3d.mediation.exceptions.NonReportableException
import com.unity3d.mediation.gameinfo.GameInfo
import com.unity3d.mediation.gameinfo.GameInfoProvider
import com.unity3d.mediation.tracking.v2.proto.DiagnosticEvent
import com.unity3d.mediation.tracking.v2.proto.DiagnosticsEvent
import com.unity3d.mediation.tracking.v2.proto.Platform
import okhttp3.internal.platform.l

/**
 * A class which reports crash instances
 *
 * @param hostUrlManager hostUrlManager instance
 * @param gameInfoService gameInfoService instance
 * @param httpClient httpClient
 * @param sessionManager sessionManager instance
 * @param deviceInfoService deviceInfoService instance
 */
class CrashReporter(
    private val hostUrlManager: a,
    gameInfoService: GameInfo,
    val httpClient: a,

    val sessionManager: a,

    deviceInfoService: DeviceInfo
) : ThrowableReporter {

    /**
     * If the GameInfo passed in is not also a GameInfoProvider, this cast throws
     * ClassCastException and construction fails.
     */
    private val gameInfoService: GameInfoProvider = gameInfoService as GameInfoProvider
    private val deviceInfoService: DeviceInfoService = deviceInfoService as DeviceInfoService

    /**
     * Sends a crash report event to Mediation backend with the provided [String] payload.
     *
     * @param reason    crash reason (Throwable message)
     *
     * @param stackTrace stack trace that gets captured
     */
    fun sendCrashReport(reason: String, stackTrace: String) {

        val diagnosticEventBuilder = DiagnosticsEvent.newBuilder()

        diagnosticEventBuilder.setPlatform(Platform.PLATFORM_ANDROID)
        val deviceInfo = deviceInfoService as DeviceInfo
        diagnosticEventBuilder.setSdkVersion(deviceInfo.sdkVersion)
        diagnosticEventBuilder.setConnectionType(deviceInfo.connectionType().toProto())
        diagnosticEventBuilder.setDeviceModel(deviceInfo.deviceModel)
        val gameInfo = gameInfoService as GameInfo
        diagnosticEventBuilder.setGameId(gameInfo.gameId())
        diagnosticEventBuilder.setAppVersion(gameInfo.appVersion)
        // The event type is fixed here, whereas the ANR reporter takes its type from the caller.
        diagnosticEventBuilder.setEventType(DiagnosticEvent.EVENT_TYPE_EXECUTION_CRASH)
        diagnosticEventBuilder.setTimestamp(l.b())
        diagnosticEventBuilder.setAdvertisingId("00000000-0000-0000-0000-000000000000")
        diagnosticEventBuilder.setEventId(java.util.UUID.randomUUID().toString())
        diagnosticEventBuilder.setSessionId((sessionManager.dependency as AdMobSettings).sessionId)

        // When called through reportThrowable these values are never empty, because blanks are
        // replaced by "N/A" there.
        diagnosticEventBuilder.putPayloadItems("THROWABLE_MSG", reason)
        diagnosticEventBuilder.putPayloadItems("THROWABLE_STACK_TRACE", stackTrace)

        gameInfo.userData.userId?.apply {
            diagnosticEventBuilder.setUserId(this)
        }
        try {
            val diagnosticEvent = diagnosticEventBuilder.build()

            httpClient.postEvent(
                diagnosticEvent.toByteArray(),
                ((hostUrlManager.dependency as LinkedHashMap<*, *>)[HostnameType.DIAGNOSTICS] as String? ?: "") + "/api/v2/diagnostic",
                ReportCallback(ReportCallback.CRASH)
            )
        } catch (e: Exception) {
            a.j("Exception while sending Unity Mediation crash report: ", e)
        }
    }

    override fun reportThrowable(throwable: Throwable) {
        // Excluded throwables return before any work is done, so no event is built or sent.
        if (throwable is NonReportableException) {
            return
        }
        try {
            // Only the top-level throwable's frames are used; causes are not included. Each frame
            // ends with a newline, so two frames give "f1\nf2\n".
            val throwableMessage = throwable.message ?: ""
            val throwableStackTrace = StringBuilder().let { builder ->
                throwable.stackTrace.forEach { builder.append(it.toString()).append("\n") }
                builder.toString()
            }
            // Build crash report
            sendCrashReport(
                reason = throwableMessage.ifEmpty { "N/A" },
                stackTrace = throwableStackTrace.ifEmpty { "N/A" }
            )
        } catch (e: Exception) {
            // This catch also traps failures from sendCrashReport's builder steps that lie outside
            // its own try, such as a failed cast.
            a.j("Exception while sending Unity Mediation crash report: ", e)
        }
    }

}
