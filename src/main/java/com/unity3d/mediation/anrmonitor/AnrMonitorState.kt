package com.unity3d.mediation.anrmonitor

/** The ANR monitor's state (com.facebook.ads.a kind 16 holds it). */
enum class AnrMonitorState {
    MONITORING,
    PAUSED
}
