package com.unity3d.mediation.mediationadapter

/**
 * An object which wraps the summary report on an adapter
 *
 * @property adNetwork the ad network
 * @property adapterSDKVersion adapterSDKVersion
 * @property adNetworkSDKVersion adNetworkSDKVersion
 */
data class AdapterSummary(
    @JvmField val adNetwork: AdNetwork,
    @JvmField val adapterSDKVersion: String,
    @JvmField val adNetworkSDKVersion: String,
)
