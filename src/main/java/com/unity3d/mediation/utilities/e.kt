package com.unity3d.mediation.utilities

typealias e = DefaultSharedReference
