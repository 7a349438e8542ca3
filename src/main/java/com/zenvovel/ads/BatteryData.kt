/*
 * Reads the current battery state from the sticky battery-changed broadcast and turns it into a
 * level percentage and a charging flag.
 */
package com.zenvovel.ads

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.google.gson.annotations.SerializedName

/**
 * level is a percentage.
 */
data class BatteryData(
    @SerializedName("level")
    val level: Int?,
    @SerializedName("charging")
    val charging: Boolean,
)

object BatteryDataFactory {

    /**
     * Read from the sticky battery broadcast; null when the system has not sent one.
     */
    fun get(context: Context): BatteryData? {
        // Registering a null receiver only returns the last sticky intent; nothing stays
        // registered.
        val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return null
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        // Missing extras default to -1, which gives a null level. Integer division means 45 of 50
        // gives 90 and 1 of 3 gives 33. A full battery counts as charging.
        return BatteryData(
            level = if (level >= 0 && scale > 0) level * 100 / scale else null,
            charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL,
        )
    }

}
