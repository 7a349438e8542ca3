package com.unity3d.scar.adapter.v2000.scarads

import com.unity3d.scar.adapter.common.scarads.ScarAdMetadata

/** A loaded SCAR ad: its metadata and the Google Mobile Ads ad. */
class ScarAd(@JvmField val metadata: ScarAdMetadata, @JvmField val ad: Any?)
