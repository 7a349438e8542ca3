package com.unity3d.mediation.ironsourceadapter

/** The short name com.facebook.ads.a gives [IronSourceInitListener]. */
typealias c = IronSourceInitListener
