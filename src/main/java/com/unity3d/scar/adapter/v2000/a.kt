package com.unity3d.scar.adapter.v2000

import com.unity3d.scar.adapter.common.scarads.ScarAdMetadata
import com.unity3d.scar.adapter.v2000.scarads.e
import java.util.concurrent.ConcurrentHashMap

/**
 * One SCAR ad load: `c` what it is for, `f` the ad, `d` the store it joins under `c.a` once loaded
 * (com.facebook.ads.a's onAdLoaded).
 */
class a(@JvmField val c: ScarAdMetadata, @JvmField val f: e, @JvmField val d: ScarAdStore)

/** The loaded SCAR ads by placement id. */
class ScarAdStore {
    @JvmField
    val b: MutableMap<String, e> = ConcurrentHashMap()
}
