package com.unity3d.mediation.anrmonitor

import android.os.Handler
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The ANR watchdog: the main thread must run a posted tick within [limitMs]. */
class AnrWatchdog {
    @JvmField
    var limitMs = 5000L

    /** Posts a tick and waits for it on the calling thread; true when it did not run in time. */
    fun stalled(mainHandler: Handler): Boolean {
        val tick = CountDownLatch(1)
        mainHandler.post { tick.countDown() }
        return !tick.await(limitMs, TimeUnit.MILLISECONDS)
    }
}
