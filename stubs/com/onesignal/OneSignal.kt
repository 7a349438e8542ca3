// Stand-in for the OneSignal push SDK's entry point (a push service, not served; no network): initWithContext
// readies the SDK, whose service registry hands out the notification-open processor.
package com.onesignal

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.onesignal.notifications.internal.open.INotificationOpenedProcessorHMS

object OneSignal {
    @Volatile
    private var initialized = false

    @JvmStatic
    val services = Services()

    @JvmStatic
    fun initWithContext(context: Context): Boolean {
        initialized = true
        return true
    }

    class Services {
        private val services = mapOf<Class<*>, Any>(
            INotificationOpenedProcessorHMS::class.java to NotificationOpenedProcessorHMS()
        )

        fun <T> getService(c: Class<T>): T {
            check(initialized) { "Must call 'initWithContext' before use" }
            return c.cast(services[c] ?: throw IllegalStateException("Service not found: ${c.name}"))
        }
    }

    /** Opening a notification opens the app: its launch activity gets the notification's extras. */
    private class NotificationOpenedProcessorHMS : INotificationOpenedProcessorHMS {
        override suspend fun handleHMSNotificationOpenIntent(activity: Activity, intent: Intent?) {
            if (intent == null) return
            val launch = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
            activity.startActivity(launch.putExtras(intent))
        }
    }
}
