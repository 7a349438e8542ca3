package com.unity3d.mediation.applovinadapter

/** The short name com.facebook.ads.a gives [AdapterInitCallback]. */
typealias a = AdapterInitCallback
