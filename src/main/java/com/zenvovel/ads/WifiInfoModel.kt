/*
 * Gson model of the current Wi-Fi connection. Its fields are private, so apart from serialization,
 * toString is the only way to read them.
 */
package com.zenvovel.ads

import com.google.gson.annotations.SerializedName

data class WifiInfoModel(
    @SerializedName("bssid") private val bssid: String?,
    @SerializedName("frequency") private val frequency: Int?,
    @SerializedName("rssi") private val rssi: Int?,
    @SerializedName("ssid") private val ssid: String?
) {
    override fun toString() = "Wifi(bssid=$bssid, frequency=$frequency, rssi=$rssi, ssid=$ssid)"
}
