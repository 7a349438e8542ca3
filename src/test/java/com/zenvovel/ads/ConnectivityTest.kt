/*
 * Checks NetworkMonitorFactory and WifiInfoProvider against shadowed connectivity state. The
 * helper gives Robolectric's current active network the chosen transports and a Wi-Fi info. The
 * tests then read the network type, the VPN flag, the connection state and the Wi-Fi model,
 * including the cases that return null.
 */
package com.zenvovel.ads

import android.net.ConnectivityManager
import android.net.NetworkCapabilities.*
import com.zenvovel.ads.network.models.NetworkType
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class ConnectivityTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The non-null assertion expects a ConnectivityManager system service under Robolectric.
     */
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)!!

    /**
     * Sets only the capabilities of the active network. A null ssid leaves the Wi-Fi info without
     * an SSID.
     */
    private fun activeNetwork(vararg transports: Int, ssid: String? = "home") {
        val wifi = ShadowWifiInfo.newInstance()
        // A WifiInfo without an SSID reports WifiManager.UNKNOWN_SSID.
        shadowOf(wifi).apply { ssid?.let { setSSID(it) }; setBSSID("02:00:00:00:00:01"); setFrequency(2412); setRssi(-50) }
        val capabilities = ShadowNetworkCapabilities.newInstance()
        transports.forEach { shadowOf(capabilities).addTransportType(it) }
        shadowOf(capabilities).setTransportInfo(wifi)
        // Applies to whichever network is active now, so each call replaces the previous
        // capabilities.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @Test
    fun reportsTheActiveTransportInTheCodesOrder() {
        // WIFI is passed first, yet CELLULAR is expected, so the code's own order of checks
        // decides the type, not the order in which transports are given.
        activeNetwork(TRANSPORT_WIFI, TRANSPORT_CELLULAR, TRANSPORT_VPN)
        val monitor = NetworkMonitorFactory.getNetworkMonitor(context)
        assertEquals(NetworkType.CELLULAR, monitor.getNetworkType())
        assertEquals(true, monitor.hasVpnTransport())
        assertTrue(NetworkMonitorFactory.isConnected(context))
    }

    @Test
    fun noNetworkIsNotConnected() {
        // With no active network info, the type and the VPN flag are null rather than false.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val monitor = NetworkMonitorFactory.getNetworkMonitor(context)
        assertNull(monitor.getNetworkType())
        assertNull(monitor.hasVpnTransport())
        assertFalse(NetworkMonitorFactory.isConnected(context))
    }

    @Test
    fun readsTheConnectedWifi() {
        activeNetwork(TRANSPORT_WIFI)
        // The SSID appears in quotes, as WifiInfo reports it.
        assertEquals("Wifi(bssid=02:00:00:00:00:01, frequency=2412, rssi=-50, ssid=\"home\")",
            WifiInfoProvider.getWifiInfoModel(context).toString())
    }

    @Test
    fun noWifiModelOffWifiWithAnUnknownSsidOrWithoutConsent() {
        activeNetwork(TRANSPORT_CELLULAR)
        assertNull(WifiInfoProvider.getWifiInfoModel(context))
        // Wi-Fi without an SSID yields no model.
        activeNetwork(TRANSPORT_WIFI, ssid = null)
        assertNull(WifiInfoProvider.getWifiInfoModel(context))
        activeNetwork(TRANSPORT_WIFI)
        // gdprApplies set to 1 with no consents stored is enough to withhold the model.
        context.getSharedPreferences(context.packageName + "_preferences", 0).edit().putInt("IABTCF_gdprApplies", 1).commit()
        assertNull(WifiInfoProvider.getWifiInfoModel(context))
    }

}
