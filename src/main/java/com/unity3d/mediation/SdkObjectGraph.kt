/*
 * Builds the SDK's long-lived services once, in the order their dependencies require, and exposes
 * them as fields. Several services built in init receive the same hostnames holder.
 * applyConfiguration later writes the server's hostnames into that holder's map. It also copies
 * the retry and load-limit values onto the shared RetryManager and LoadAttemptLimiter. When the
 * configuration enables it, applyConfiguration registers an ANR monitor with the process
 * lifecycle.
 */
package com.unity3d.mediation

import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk
import com.unity3d.mediation.admobadapter.admob.AdMobSettings
import com.unity3d.mediation.deviceinfo.DeviceInfoService
import com.unity3d.mediation.executorservice.ReportingThreadPoolExecutor
import com.unity3d.mediation.gameinfo.DefaultGameInfo
import com.unity3d.mediation.instantiationservice.DefaultConfigurationService
import com.unity3d.mediation.reporting.AnrReporter
import com.unity3d.mediation.reporting.CrashReporter
import com.unity3d.mediation.retrymanager.RetryManager
import com.unity3d.mediation.s2s.S2SRequestHandler
import com.unity3d.mediation.tracking.DiagnosticEventTracker
import com.unity3d.mediation.tracking.EventTracker
import com.unity3d.mediation.utilities.DefaultSharedReference
import com.unity3d.mediation.waterfallservice.WaterfallAdapterFactory
import java.util.concurrent.atomic.AtomicReference

class SdkObjectGraph(context: Context) : SdkComponent {

    /**
     * The instance slot starts null and this class never assigns it, so readers must handle null.
     */
    companion object {
        @JvmField
        var instance: SdkObjectGraph? = null
    }

    // Hostnames, keyed by service type
    @JvmField
    val hostnames: com.facebook.ads.a
    @JvmField
    val gameInfo: DefaultGameInfo
    @JvmField
    val session: com.facebook.ads.a

    // App
    @JvmField
    val activityHolder: ActivityHolder

    // SDK
    @JvmField
    val httpClient: com.facebook.ads.a
    @JvmField
    val retryManager: RetryManager
    @JvmField
    val deviceInfo: DeviceInfoService

    // Error reporting
    @JvmField
    val crashReporter: CrashReporter
    @JvmField
    val taskExecutor: ReportingThreadPoolExecutor

    // Observability/tracking
    @JvmField
    val diagnosticEventTracker: DiagnosticEventTracker
    @JvmField
    val eventTracker: EventTracker

    // Server-to-server callbacks
    @JvmField
    val s2sRequestHandler: S2SRequestHandler
    @JvmField
    val sharedReference: DefaultSharedReference
    @JvmField
    val configRequester: DefaultConfigRequester
    @JvmField
    val mainThreadDispatcher: MainThreadDispatcher
    @JvmField
    val initializationManager: InitializationManager
    @JvmField
    val configurationFetcher: ConfigurationFetcher
    @JvmField
    val adShowCoordinator: AdShowCoordinator

    // Load attempt limits
    @JvmField
    val loadAttemptLimiter: LoadAttemptLimiter

    /**
     * Objects are built in dependency order, each before it is passed on. For example, crashReporter
     * needs hostnames, gameInfo, httpClient, session and deviceInfo, and taskExecutor needs crashReporter.
     */
    init {
        // gameInfo and session are built from this one AdMobSettings instance, so they share its
        // settings.
        val adMobSettings = AdMobSettings()
        // applyConfiguration reads this holder's dependency as a LinkedHashMap keyed by
        // HostnameType.
        hostnames = com.facebook.ads.a(23)
        gameInfo = DefaultGameInfo(context, adMobSettings)
        session = com.facebook.ads.a(adMobSettings, 19)
        // The application context must be an Application; otherwise the cast throws
        // ClassCastException and construction fails.
        activityHolder = ActivityHolder(context.applicationContext as Application)
        httpClient = com.facebook.ads.a(25)
        retryManager = RetryManager()
        deviceInfo = DeviceInfoService(context)
        crashReporter = CrashReporter(hostnames, gameInfo, httpClient, session, deviceInfo)
        taskExecutor = ReportingThreadPoolExecutor(crashReporter)
        diagnosticEventTracker = DiagnosticEventTracker(hostnames, gameInfo, httpClient, session, deviceInfo)
        eventTracker = EventTracker(hostnames, session, httpClient, diagnosticEventTracker, deviceInfo, gameInfo, retryManager)
        s2sRequestHandler = S2SRequestHandler(gameInfo, hostnames, session, httpClient, retryManager)
        val sharedReference = DefaultSharedReference()
        // The shared holder gets an empty AtomicReference before it is handed to the instantiation
        // client.
        sharedReference.reference = AtomicReference()
        // The this qualifier is needed because the local val of the same name shadows the
        // property.
        this.sharedReference = sharedReference
        // This client is kept only as a local, but InitializationManager and ConfigurationFetcher
        // both receive it, so they use the same instance and the same RequestCounter.
        val instantiationClient = DefaultConfigurationService(gameInfo, hostnames, httpClient, session, diagnosticEventTracker, sharedReference, deviceInfo, RequestCounter(0))
        configRequester = DefaultConfigRequester(diagnosticEventTracker)
        val transportContext = com.google.android.datatransport.runtime.l(context)
        mainThreadDispatcher = MainThreadDispatcher()
        // InitializationManager receives this while configurationFetcher, adShowCoordinator and
        // loadAttemptLimiter are still unassigned, so it must not read them during
        // construction.
        initializationManager = InitializationManager(this, instantiationClient, configRequester, eventTracker, diagnosticEventTracker, transportContext, mainThreadDispatcher, taskExecutor, crashReporter, context)
        // configurationFetcher uses the same instantiationClient and eventTracker that
        // InitializationManager was given.
        configurationFetcher = ConfigurationFetcher(instantiationClient, eventTracker)
        // The adapter factory gets the same taskExecutor and diagnosticEventTracker as
        // InitializationManager.
        adShowCoordinator = AdShowCoordinator(diagnosticEventTracker, eventTracker, WaterfallAdapterFactory(taskExecutor, diagnosticEventTracker))
        // Until applyConfiguration runs with a configuration, the limiter keeps its defaults of 3
        // loads per 30000 ms.
        loadAttemptLimiter = LoadAttemptLimiter()
    }

    /**
     * Hostnames are written on every call. A null configuration leaves the retry count, the load
     * limits and ANR monitoring untouched. Each call whose configuration enables ANR monitoring
     * builds and registers another monitor.
     */
    fun applyConfiguration(names: Sdk.HostNames, configuration: Sdk.InitializationResponse.SdkConfiguration?) {
        // Set the hostnames
        @Suppress("UNCHECKED_CAST")
        val hostnameMap = hostnames.dependency as LinkedHashMap<HostnameType, String>
        // hostnames is the same instance passed to crashReporter, diagnosticEventTracker, eventTracker and
        // s2sRequestHandler in init.
        hostnameMap[HostnameType.INSTANTIATION] = names.waterfallInstantiationHostname
        hostnameMap[HostnameType.TRACKING] = names.trackingHostname
        hostnameMap[HostnameType.DIAGNOSTICS] = names.diagnosticEventHostname
        hostnameMap[HostnameType.S2S] = names.s2SHostname

        if (configuration != null) {
            // Update max retry setting
            retryManager.maxRetries = configuration.httpMaxNumRetries.toInt()

            // Update max load attempts per ad unit
            val maxLoadAttempts = configuration.maximumLoadAttemptsPerAdUnitIdCount.toInt()
            // A zero value means the configuration gave no limit, since protobuf scalar fields
            // read as 0 when unset. For example, 5 lets the limiter accept 5 loads per window,
            // while 0 restores 3.
            if (maxLoadAttempts != 0) {
                loadAttemptLimiter.maxAttempts.set(maxLoadAttempts)
            } else {
                // default to 3
                loadAttemptLimiter.maxAttempts.set(3)
            }

            // Update timeframe for max load attempts setting
            val loadAttemptsTimeframe = configuration.maximumLoadAttemptsTimeframeInMilliseconds
            // A zero value falls back to the same default the limiter starts with. For example,
            // 60000 keeps each load in the window for 60 seconds before prepareRequests drops it.
            if (loadAttemptsTimeframe != 0L) {
                loadAttemptLimiter.windowMs.set(loadAttemptsTimeframe)
            } else {
                // default to 30 seconds
                loadAttemptLimiter.windowMs.set(30000L)
            }

            // Update ANR settings
            if (configuration.anrMonitorEnabled) {
                // The reporter receives anrReportingEnabled as a flag, while whether monitoring
                // runs at all depends only on anrMonitorEnabled.
                val anrReporter = AnrReporter(
                    configuration.anrReportingEnabled,
                    hostnames,
                    gameInfo,
                    httpClient,
                    session,
                    deviceInfo
                )
                val watchdog = com.unity3d.mediation.anrmonitor.AnrWatchdog()
                val anrMonitor = com.unity3d.mediation.anrmonitor.AnrMonitor(
                    watchdog,
                    com.facebook.ads.a(17),
                    com.facebook.ads.a(16),
                    anrReporter
                )
                // ProcessLifecycleOwner reports the lifecycle of the whole app process rather than
                // of one activity, so the monitor follows the app moving to and from the
                // foreground.
                ProcessLifecycleOwner.get().lifecycle.addObserver(anrMonitor)
                // The direct start happens only when the state is exactly STARTED; a process in
                // RESUMED does not match this comparison.
                if (ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.STARTED) {
                    anrMonitor.start()
                }
            }
        }
    }
}
