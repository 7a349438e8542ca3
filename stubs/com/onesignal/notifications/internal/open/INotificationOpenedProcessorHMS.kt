// Stand-in for OneSignal's HMS notification-open processor (a push service, not served); OneSignal.services holds one.
package com.onesignal.notifications.internal.open

import android.app.Activity
import android.content.Intent

interface INotificationOpenedProcessorHMS {
    suspend fun handleHMSNotificationOpenIntent(activity: Activity, intent: Intent?)
}
