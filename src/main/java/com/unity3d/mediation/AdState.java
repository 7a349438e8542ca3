package com.unity3d.mediation;

/** The state of an ad unit: UNLOADED -> LOADING -> LOADED -> SHOWING. */
public enum AdState {
    UNLOADED,
    LOADING,
    LOADED,
    SHOWING
}
