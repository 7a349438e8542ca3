/*
 * Reads the current Wi-Fi connection and turns it into a WifiInfoModel, but only when
 * ConsentManager allows data collection. Below Android 12 it uses the deprecated WifiManager
 * connection info. From Android 12 on, the WifiInfo comes from the active network's transport
 * info. Any failure along the way yields null instead of an exception.
 */
package com.zenvovel.ads

import android.annotation.TargetApi
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build

import com.zenvovel.ads.consent.ConsentManager

object WifiInfoProvider {

    private fun getWifiInfo(context: Context): WifiInfo? = runCatching {
        val wifiInfo = when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.S -> {
                @Suppress("DEPRECATION")
                context.getSystemService(Context.WIFI_SERVICE).let {
                    it as? WifiManager
                }?.connectionInfo
            }
            else -> {
                // This return exits getWifiInfo itself, because runCatching is inline.
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    ?: return null

                val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

                // A missing or non-Wi-Fi network throws here, and runCatching turns that into
                // null.
                require(networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true)

                networkCapabilities?.transportInfo as? WifiInfo
            }
        }

        return@runCatching wifiInfo
    }.getOrNull()

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun getWifiInfoModel(context: Context): WifiInfoModel? {
        return when {
            // Consent is checked before any system service is queried.
            !ConsentManager.canCollectData(context) -> null
            else -> getWifiInfo(context)?.let {
                when {
                    // The platform's unknown-SSID placeholder means the network name is
                    // unavailable, so no model is built.
                    it.ssid == WifiManager.UNKNOWN_SSID -> null
                    else -> WifiInfoModel(
                        bssid = it.bssid,
                        frequency = it.frequency.takeIf { freq -> freq > 0 },
                        rssi = it.rssi,
                        ssid = it.ssid
                    )
                }
            }
        }
    }

}
