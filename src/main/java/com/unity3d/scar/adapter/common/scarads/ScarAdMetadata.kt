package com.unity3d.scar.adapter.common.scarads

/**
 * What a SCAR ad is loaded for; `a` is the key it is kept under once loaded (its placement id).
 */
class ScarAdMetadata(@JvmField val placementId: String, @JvmField val adUnitId: String) {
    val a: String
        get() = placementId
}
