package com.unity3d.scar.adapter.v2000

import com.unity3d.scar.adapter.common.scarads.ScarAdMetadata
import com.unity3d.scar.adapter.v2000.scarads.ScarAd
import java.util.concurrent.ConcurrentHashMap

/**
 * One SCAR ad load: `metadata` what it is for, `ad` the ad, `store` the store it joins under the
 * placement id once loaded (com.facebook.ads.a's onAdLoaded).
 */
class ScarAdLoad(@JvmField val metadata: ScarAdMetadata, @JvmField val ad: ScarAd, @JvmField val store: ScarAdStore)

/** The loaded SCAR ads by placement id. */
class ScarAdStore {
    @JvmField
    val ads: MutableMap<String, ScarAd> = ConcurrentHashMap()
}
