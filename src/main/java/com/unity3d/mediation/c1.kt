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

class c1(context: Context) : SdkComponent {

    companion object {
        @JvmField
        var t: c1? = null
    }

    // Hostnames, keyed by service type
    @JvmField
    val c: com.facebook.ads.a
    @JvmField
    val d: DefaultGameInfo
    @JvmField
    val h: com.facebook.ads.a

    // App
    @JvmField
    val e: ActivityHolder

    // SDK
    @JvmField
    val g: com.facebook.ads.a
    @JvmField
    val f: RetryManager
    @JvmField
    val n: DeviceInfoService

    // Error reporting
    @JvmField
    val a: CrashReporter
    @JvmField
    val b: ReportingThreadPoolExecutor

    // Observability/tracking
    @JvmField
    val i: DiagnosticEventTracker
    @JvmField
    val j: EventTracker

    // Server-to-server callbacks
    @JvmField
    val r: S2SRequestHandler
    @JvmField
    val m: DefaultSharedReference
    @JvmField
    val k_2: DefaultConfigRequester
    @JvmField
    val o: MainThreadDispatcher
    @JvmField
    val l: InitializationManager
    @JvmField
    val p: ConfigurationFetcher
    @JvmField
    val q: AdShowCoordinator

    // Load attempt limits
    @JvmField
    val s: LoadAttemptLimiter

    /**
     * Objects are built in dependency order, each before it is passed on. For example, a needs c,
     * d, g, h and n, and b needs a.
     */
    init {
        val adMobSettings = AdMobSettings()
        c = com.facebook.ads.a(23)
        d = DefaultGameInfo(context, adMobSettings)
        h = com.facebook.ads.a(adMobSettings, 19)
        e = ActivityHolder(context.applicationContext as Application)
        g = com.facebook.ads.a(25)
        f = RetryManager()
        n = DeviceInfoService(context)
        a = CrashReporter(c, d, g, h, n)
        b = ReportingThreadPoolExecutor(a)
        i = DiagnosticEventTracker(c, d, g, h, n)
        j = EventTracker(c, h, g, i, n, d, f)
        r = S2SRequestHandler(d, c, h, g, f)
        val sharedReference = DefaultSharedReference()
        // The shared holder gets an empty AtomicReference before m is handed to the instantiation
        // client.
        sharedReference.reference = AtomicReference()
        m = sharedReference
        val instantiationClient = DefaultConfigurationService(d, c, g, h, i, m, n, RequestCounter(0))
        k_2 = DefaultConfigRequester(i)
        val transportContext = com.google.android.datatransport.runtime.l(context)
        o = MainThreadDispatcher()
        // InitializationManager receives this while p, q and s are still unassigned, so it must not read them during
        // construction.
        l = InitializationManager(this, instantiationClient, k_2, j, i, transportContext, o, b, a, context)
        p = ConfigurationFetcher(instantiationClient, j)
        q = AdShowCoordinator(i, j, WaterfallAdapterFactory(b, i))
        s = LoadAttemptLimiter()
    }

    /**
     * Hostnames are always written. A null configuration leaves retries, load limits and ANR
     * monitoring unchanged.
     */
    fun a(names: Sdk.HostNames, configuration: Sdk.InitializationResponse.SdkConfiguration?) {
        // Set the hostnames
        @Suppress("UNCHECKED_CAST")
        val hostnames = c.c_2 as LinkedHashMap<HostnameType, String>
        // c is the same instance passed to a, i, j and r in init.
        hostnames[HostnameType.INSTANTIATION] = names.waterfallInstantiationHostname
        hostnames[HostnameType.TRACKING] = names.trackingHostname
        hostnames[HostnameType.DIAGNOSTICS] = names.diagnosticEventHostname
        hostnames[HostnameType.S2S] = names.s2SHostname

        if (configuration != null) {
            // Update max retry setting
            f.maxRetries = configuration.httpMaxNumRetries.toInt()

            // Update max load attempts per ad unit
            val maxLoadAttempts = configuration.maximumLoadAttemptsPerAdUnitIdCount.toInt()
            // Zero is what an unset proto field reads as, so it falls back to 3 attempts.
            if (maxLoadAttempts != 0) {
                s.maxAttempts.set(maxLoadAttempts)
            } else {
                // default to 3
                s.maxAttempts.set(3)
            }

            // Update timeframe for max load attempts setting
            val loadAttemptsTimeframe = configuration.maximumLoadAttemptsTimeframeInMilliseconds
            // Zero falls back to 30000 ms, i.e. 30 seconds.
            if (loadAttemptsTimeframe != 0L) {
                s.windowMs.set(loadAttemptsTimeframe)
            } else {
                // default to 30 seconds
                s.windowMs.set(30000L)
            }

            // Update ANR settings
            if (configuration.anrMonitorEnabled) {
                val anrReporter = AnrReporter(
                    configuration.anrReportingEnabled,
                    c,
                    d,
                    g,
                    h,
                    n
                )
                val watchdog = com.unity3d.mediation.anrmonitor.d()
                val anrMonitor = com.unity3d.mediation.anrmonitor.c(
                    watchdog,
                    com.facebook.ads.a(17),
                    com.facebook.ads.a(16),
                    anrReporter
                )
                // Each call with ANR monitoring enabled registers another monitor.
                ProcessLifecycleOwner.get().lifecycle.addObserver(anrMonitor)
                // The monitor is started at once if the process is already STARTED when it is
                // registered.
                if (ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.STARTED) {
                    anrMonitor.start()
                }
            }
        }
    }
}
