package com.unity3d.mediation.mediationadapter

/**
 * The adapters bundled with the SDK: the adapter and network SDK versions of each network.
 */
object MediationAdaptersManager {
    const val mediationSdkVersion = "1.0.0"

    private val summaries = listOf(
        AdapterSummary(AdNetwork.FACEBOOK, "1.1.1", "6.16.0"),
        AdapterSummary(AdNetwork.IRONSOURCE, "1.1.0", "7.5.0"),
        AdapterSummary(AdNetwork.UNITY, "1.1.0", "4.9.2"),
        AdapterSummary(AdNetwork.ADMOB, "1.1.0", "22.6.0"),
    ).associateBy { it.adNetwork }

    /** The summary of the bundled adapter for [adNetwork], or null when none is bundled. */
    fun getInfoForAdNetwork(adNetwork: AdNetwork): AdapterSummary? = summaries[adNetwork]
}
