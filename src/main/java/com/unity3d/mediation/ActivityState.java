package com.unity3d.mediation;

/**
 * The lifecycle state of a tracked Activity, as far as lifecycle-aware timers care.
 */
public enum ActivityState {
    UNKNOWN,
    RESUMED,
    PAUSED
}
