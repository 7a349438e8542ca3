// Stand-in for OneSignal's suspendifyBlocking (a push SDK, not served): runs the suspending block on this thread.
package com.onesignal.common.threading

import kotlinx.coroutines.runBlocking

fun suspendifyBlocking(block: suspend () -> Unit) {
    runBlocking { block() }
}
