package com.unity3d.mediation

import com.unity3d.mediation.instantiationservice.v1.proto.Enums
import com.unity3d.mediation.mediationadapter.AdNetwork
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError
import com.unity3d.mediation.retrymanager.RetryManager
import com.unity3d.mediation.s2s.S2SRequestHandler
import com.unity3d.mediation.tracking.DiagnosticEventTracker
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat
import com.unity3d.mediation.tracking.v2.proto.DiagnosticEventType
import com.unity3d.mediation.utilities.DefaultSharedReference
import java.util.concurrent.atomic.AtomicReference

// The short member names c1 and w0 use, for the readable classes of other packages.

typealias h0 = LoadAttemptLimiter

val h0.d get() = maxAttempts
val h0.e_2 get() = windowMs

var DefaultSharedReference.a_4: AtomicReference<Any>?
    get() = reference
    set(value) { reference = value }

var RetryManager.a_4: Int
    get() = maxRetries
    set(value) { maxRetries = value }

val S2SRequestHandler.a get() = gameInfo
val S2SRequestHandler.b get() = primaryTracker
val S2SRequestHandler.c get() = secondaryTracker
val S2SRequestHandler.e get() = retryPolicy

fun DiagnosticEventTracker.h(
    format: AdUnitFormat, adUnitId: String, instanceId: String, lineItemId: String, adNetwork: AdNetwork?,
    usageType: Enums.UsageType, error: AdapterShowError, message: String
) = trackAdapterShowFailed(format, adUnitId, instanceId, lineItemId, adNetwork, usageType, error, message)

fun DiagnosticEventTracker.i(type: DiagnosticEventType, adUnitId: String, instanceId: String, tags: HashMap<*, *>?, metrics: HashMap<*, *>?) =
    sendDiagnosticEvent(type, adUnitId, instanceId, tags, metrics)
