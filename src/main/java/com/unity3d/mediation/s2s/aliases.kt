package com.unity3d.mediation.s2s

typealias a = S2SSettings
typealias c = S2SRequestHandler
