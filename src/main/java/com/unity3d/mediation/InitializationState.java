package com.unity3d.mediation;

/** The SDK's initialization state; InitializationManager relies on this order. */
public enum InitializationState {
    UNINITIALIZED,
    INITIALIZING,
    INITIALIZED,
    FAILED
}
