/*
 * Answers connectivity questions from the ConnectivityManager's active network and that network's
 * capabilities. The three lazy properties depend on one another, so the first query fixes the
 * snapshot that every later query on the same instance sees. A new instance is needed to observe a
 * changed network. Errors while reading the system service become null instead of exceptions.
 */
package com.zenvovel.ads

import android.annotation.TargetApi
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import com.zenvovel.ads.network.models.NetworkType

@TargetApi(Build.VERSION_CODES.M)
class NetworkMonitor(context: Context) : NetworkState {

    private val capabilities by lazy { runCatching { activeNetwork?.let { connectivityManager?.getNetworkCapabilities(it) } }.getOrNull() }
    private val connectivityManager by lazy { context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager }
    private val activeNetwork by lazy { runCatching { connectivityManager?.activeNetwork }.getOrNull() }

    /**
     * Returns null rather than false when the capabilities could not be read.
     */
    override fun hasVpnTransport(): Boolean? =
        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN)

    override fun getNetworkType() =
        capabilities?.let {
            when {
                // Check order settles overlaps: a network reporting both Bluetooth and Wi-Fi
                // transports is reported as BLUETOOTH. Wi-Fi Aware also maps to WIFI.
                it.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> NetworkType.BLUETOOTH
                it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
                it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) -> NetworkType.WIFI
                else -> null
            }
        }

    /**
     * False when there is no active network or the lookup threw.
     */
    override fun hasNetwork() = activeNetwork != null

}
