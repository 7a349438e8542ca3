package com.unity3d.mediation.ironsourceadapter.ironsource

/** The short name com.facebook.ads.a gives [IronSourceManager] (d.b is its instance, .a its flag). */
typealias d = IronSourceManager
