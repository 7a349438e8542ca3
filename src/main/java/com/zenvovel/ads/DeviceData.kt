/*
 * Captures the device's manufacturer, model, Android release, API level and display size in pixels
 * from the current resources' display metrics.
 */
package com.zenvovel.ads

import android.content.Context
import android.os.Build
import com.google.gson.annotations.SerializedName

data class DeviceData(
    @SerializedName("manufacturer")
    val manufacturer: String,
    @SerializedName("model")
    val model: String,
    @SerializedName("osVersion")
    val osVersion: String,
    @SerializedName("apiLevel")
    val apiLevel: Int,
    @SerializedName("screenWidth")
    val screenWidth: Int,
    @SerializedName("screenHeight")
    val screenHeight: Int,
)

object DeviceDataFactory {

    /**
     * Width and height follow the display metrics at call time, so they can swap when the
     * orientation changes.
     */
    fun get(context: Context) = context.resources.displayMetrics.let {
        DeviceData(Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE, Build.VERSION.SDK_INT, it.widthPixels, it.heightPixels)
    }

}
