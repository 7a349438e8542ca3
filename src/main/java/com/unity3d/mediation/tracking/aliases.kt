package com.unity3d.mediation.tracking

typealias b = DiagnosticEventTracker
typealias d = EventSink
typealias f = TrackingContext
typealias g = TrackingClient
typealias h = AdInstanceContext
typealias m = EventTracker
