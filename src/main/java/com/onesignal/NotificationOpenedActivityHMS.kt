/*
 * Runs as a short-lived activity that hands each HMS notification-open intent to the SDK's HMS
 * open processor and then finishes. It does this both when it is created and when a later intent
 * arrives through onNewIntent.
 */
package com.onesignal

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.onesignal.common.threading.suspendifyBlocking
import com.onesignal.notifications.internal.open.INotificationOpenedProcessorHMS

class NotificationOpenedActivityHMS : Activity() {

    private fun processIntent() {
        processOpen(intent)
        finish()
    }

    private fun processOpen(intent: Intent) {
        val context = applicationContext
        // If initialization with the application context fails, the intent is dropped, but
        // processIntent still calls finish.
        val success = OneSignal.initWithContext(context)
        if (!success)
            return

        val notificationOpenedProcessorHMS = OneSignal.services.getService(INotificationOpenedProcessorHMS::class.java)
        suspendifyBlocking {
            notificationOpenedProcessorHMS.handleHMSNotificationOpenIntent(this, intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        processIntent()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent replaces the stored intent, so processIntent, which reads the intent property,
        // handles the new intent rather than the one from onCreate.
        setIntent(intent)
        processIntent()
    }
}
