package com.unity3d.mediation.tracking.v2.proto

typealias k = LineItemAction
typealias n = AdUnitFormat
typealias r = DiagnosticEventType
