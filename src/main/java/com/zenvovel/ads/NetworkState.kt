package com.zenvovel.ads

import com.zenvovel.ads.network.models.NetworkType

/**
 * A read-only view of connectivity; null means unknown.
 */
interface NetworkState {

    fun hasVpnTransport(): Boolean?

    fun getNetworkType(): NetworkType?

    fun hasNetwork(): Boolean?

}
