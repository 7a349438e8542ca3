/*
 * Immutable per-thread snapshot that buildAnrTraceJson fills in and then serializes to JSON.
 */
package com.unity3d.mediation.reporting

internal data class ThreadTrace(
    val threadName: String,
    val priority: Int,
    val state: String,
    val isAlive: Boolean,
    val isDemon: Boolean,
    val interrupted: Boolean,
    val trace: List<String>
)
