/*
 * Reports whether the device declares the location, telephony and Wi-Fi system features. A true
 * value says the hardware is there, not that it is switched on or that the app holds a permission
 * for it.
 */
package com.zenvovel.ads

import android.content.Context
import android.content.pm.PackageManager
import com.google.gson.annotations.SerializedName

/**
 * Which of the sources the SDK reads (location, cellular, Wi-Fi) this device has.
 */
data class Capabilities(
    @SerializedName("location")
    val location: Boolean,
    @SerializedName("telephony")
    val telephony: Boolean,
    @SerializedName("wifi")
    val wifi: Boolean,
)

object CapabilitiesCollector {

    fun collect(context: Context) = context.packageManager.run {
        Capabilities(
            location = hasSystemFeature(PackageManager.FEATURE_LOCATION),
            telephony = hasSystemFeature(PackageManager.FEATURE_TELEPHONY),
            wifi = hasSystemFeature(PackageManager.FEATURE_WIFI),
        )
    }

}
