package com.unity3d.mediation

import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk
import java.util.concurrent.atomic.AtomicReference

class c1(context: Context) : r {

    companion object {
        @JvmField
        var t: c1? = null
    }

    // Hostnames, keyed by service type
    @JvmField
    val c: com.facebook.ads.a
    @JvmField
    val d: com.unity3d.mediation.gameinfo.a
    @JvmField
    val h: com.facebook.ads.a

    // App
    @JvmField
    val e: y0

    // SDK
    @JvmField
    val g: com.facebook.ads.a
    @JvmField
    val f: com.unity3d.mediation.retrymanager.d
    @JvmField
    val n: com.unity3d.mediation.deviceinfo.a

    // Error reporting
    @JvmField
    val a: com.unity3d.mediation.reporting.c
    @JvmField
    val b: com.unity3d.mediation.executorservice.a

    // Observability/tracking
    @JvmField
    val i: com.unity3d.mediation.tracking.b
    @JvmField
    val j: com.unity3d.mediation.tracking.m

    // Server-to-server callbacks
    @JvmField
    val r: com.unity3d.mediation.s2s.c
    @JvmField
    val m: com.unity3d.mediation.utilities.e
    @JvmField
    val k_2: b1
    @JvmField
    val o: m0
    @JvmField
    val l: d0
    @JvmField
    val p: com.unity3d.mediation.s
    @JvmField
    val q: h1

    // Load attempt limits
    @JvmField
    val s: h0

    /**
     * Objects are built in dependency order, each before it is passed on. For example, a needs c,
     * d, g, h and n, and b needs a.
     */
    init {
        val adMobSettings = com.unity3d.mediation.admobadapter.admob.d()
        c = com.facebook.ads.a(23)
        d = com.unity3d.mediation.gameinfo.a(context, adMobSettings)
        h = com.facebook.ads.a(adMobSettings, 19)
        e = y0(context.applicationContext as Application)
        g = com.facebook.ads.a(25)
        f = com.unity3d.mediation.retrymanager.d()
        n = com.unity3d.mediation.deviceinfo.a(context)
        a = com.unity3d.mediation.reporting.c(c, d, g, h, n)
        b = com.unity3d.mediation.executorservice.a(a)
        i = com.unity3d.mediation.tracking.b(c, d, g, h, n)
        j = com.unity3d.mediation.tracking.m(c, h, g, i, n, d, f)
        r = com.unity3d.mediation.s2s.c(d, c, h, g, f)
        val sharedReference = com.unity3d.mediation.utilities.e()
        // The shared holder gets an empty AtomicReference before m is handed to the instantiation
        // client.
        sharedReference.a_4 = AtomicReference()
        m = sharedReference
        val instantiationClient = com.unity3d.mediation.instantiationservice.c(d, c, g, h, i, m, n, x0(0))
        k_2 = b1(i)
        val transportContext = com.google.android.datatransport.runtime.l(context)
        o = m0()
        // d0 receives this while p, q and s are still unassigned, so it must not read them during
        // construction.
        l = d0(this, instantiationClient, k_2, j, i, transportContext, o, b, a, context)
        p = com.unity3d.mediation.s(instantiationClient, j)
        q = h1(i, j, com.unity3d.mediation.waterfallservice.i(b, i))
        s = h0()
    }

    /**
     * Hostnames are always written. A null configuration leaves retries, load limits and ANR
     * monitoring unchanged.
     */
    fun a(names: Sdk.HostNames, configuration: Sdk.InitializationResponse.SdkConfiguration?) {
        // Set the hostnames
        @Suppress("UNCHECKED_CAST")
        val hostnames = c.c_2 as LinkedHashMap<u, String>
        // c is the same instance passed to a, i, j and r in init.
        hostnames[u.INSTANTIATION] = names.waterfallInstantiationHostname
        hostnames[u.TRACKING] = names.trackingHostname
        hostnames[u.DIAGNOSTICS] = names.diagnosticEventHostname
        hostnames[u.S2S] = names.s2SHostname

        if (configuration != null) {
            // Update max retry setting
            f.a_4 = configuration.httpMaxNumRetries.toInt()

            // Update max load attempts per ad unit
            val maxLoadAttempts = configuration.maximumLoadAttemptsPerAdUnitIdCount.toInt()
            // Zero is what an unset proto field reads as, so it falls back to 3 attempts.
            if (maxLoadAttempts != 0) {
                s.d.set(maxLoadAttempts)
            } else {
                // default to 3
                s.d.set(3)
            }

            // Update timeframe for max load attempts setting
            val loadAttemptsTimeframe = configuration.maximumLoadAttemptsTimeframeInMilliseconds
            // Zero falls back to 30000 ms, i.e. 30 seconds.
            if (loadAttemptsTimeframe != 0L) {
                s.e_2.set(loadAttemptsTimeframe)
            } else {
                // default to 30 seconds
                s.e_2.set(30000L)
            }

            // Update ANR settings
            if (configuration.anrMonitorEnabled) {
                val anrReporter = com.unity3d.mediation.reporting.b(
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
