package com.unity3d.scar.adapter.common.scarads

/**
 * What a SCAR ad is loaded for; it is kept under its placement id once loaded.
 */
class ScarAdMetadata(@JvmField val placementId: String, @JvmField val adUnitId: String)
