/*
 * Hands out a new NetworkMonitor on every call, so each check reads the current network state.
 */
package com.zenvovel.ads

import android.content.Context

object NetworkMonitorFactory {

    fun getNetworkMonitor(context: Context): NetworkState =
        NetworkMonitor(context)

    // Treats an unknown state as connected
    fun isConnected(context: Context): Boolean =
        getNetworkMonitor(context).hasNetwork() ?: true

}
