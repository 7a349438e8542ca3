package com.unity3d.mediation.mediationadapter

/**
 * An object which wraps the summary report on an adapter
 *
 * @property adNetwork the ad network
 * @property adapterSDKVersion adapterSDKVersion
 * @property adNetworkSDKVersion adNetworkSDKVersion
 */
data class AdapterSummary(
    val adNetwork: AdNetwork,
    val adapterSDKVersion: String,
    val adNetworkSDKVersion: String,
)
