package com.unity3d.mediation.anrmonitor

import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.unity3d.mediation.reporting.AnrReporter
import com.unity3d.mediation.tracking.v2.proto.DiagnosticEventType
import java.util.concurrent.atomic.AtomicReference

/**
 * The ANR monitor: while the process is started, a watchdog thread checks the main thread
 * ([mainHandler] holds its Handler) and reports each stall once through [reporter], with the
 * threads' traces. [state] holds MONITORING or PAUSED.
 */
internal class AnrMonitor(
    private val watchdog: AnrWatchdog,
    private val mainHandler: com.facebook.ads.a,
    private val state: com.facebook.ads.a,
    private val reporter: AnrReporter
) : LifecycleEventObserver {
    private var thread: Thread? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> start()
            Lifecycle.Event.ON_STOP -> stop()
            else -> {}
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val stateRef: AtomicReference<AnrMonitorState>
        get() = state.dependency as AtomicReference<AnrMonitorState>

    @Synchronized
    fun start() {
        stateRef.set(AnrMonitorState.MONITORING)
        if (thread?.isAlive == true) return
        thread = Thread({ watch() }, "unity-mediation-anr-watchdog").apply {
            isDaemon = true
            start()
        }
    }

    @Synchronized
    fun stop() {
        stateRef.set(AnrMonitorState.PAUSED)
        thread?.interrupt()
        thread = null
    }

    private fun watch() {
        val handler = mainHandler.dependency as Handler
        try {
            while (stateRef.get() == AnrMonitorState.MONITORING) {
                if (watchdog.stalled(handler) && stateRef.get() == AnrMonitorState.MONITORING) {
                    reporter.sendDiagnostics(
                        DiagnosticEventType.EVENT_TYPE_ANR,
                        linkedMapOf("ANR_TRACE" to AnrReporter.buildAnrTraceJson())
                    )
                    // One report per stall: wait until the main thread answers again.
                    while (stateRef.get() == AnrMonitorState.MONITORING && watchdog.stalled(handler)) {
                        continue
                    }
                } else {
                    Thread.sleep(watchdog.limitMs)
                }
            }
        } catch (interrupted: InterruptedException) {
            // stop() ends the watch.
        }
    }
}
