package com.unity3d.mediation.waterfallservice

typealias i = WaterfallAdapterFactory
