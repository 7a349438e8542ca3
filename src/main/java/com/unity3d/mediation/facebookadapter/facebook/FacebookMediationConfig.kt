package com.unity3d.mediation.facebookadapter.facebook

import android.support.v4.media.i
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager

/**
 * What the Audience Network initialization is given: the mediation service string, and the ad
 * properties of the latest initialization.
 */
object FacebookMediationConfig {
    @Volatile
    var logEventCallback: i? = null

    val mediationService: String
        get() = "UNITY_" + MediationAdaptersManager.mediationSdkVersion + ":1.1.1"
}
