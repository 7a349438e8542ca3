package com.unity3d.mediation.mediationadapter

/** The short name w0 uses for [AdNetwork]. */
typealias a = AdNetwork
