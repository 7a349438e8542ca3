/*
 * Gathers a connectivity snapshot into one Gson-serialised record: the connection state, transport
 * type and VPN flag from a network monitor, plus Wi-Fi details.
 */
package com.zenvovel.ads

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.network.models.NetworkType

data class NetworkData(
    @SerializedName("connected")
    val connected: Boolean,
    @SerializedName("type")
    val type: NetworkType?,
    @SerializedName("vpn")
    val vpn: Boolean?,
    @SerializedName("wifi")
    val wifi: WifiInfoModel?,
)

object NetworkDataFactory {

    /**
     * Fetches a monitor on each call; connected comes from the factory itself, not from that
     * monitor.
     */
    fun get(context: Context) = NetworkMonitorFactory.getNetworkMonitor(context).let {
        NetworkData(NetworkMonitorFactory.isConnected(context), it.getNetworkType(), it.hasVpnTransport(), WifiInfoProvider.getWifiInfoModel(context))
    }

}
