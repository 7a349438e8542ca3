package com.unity3d.mediation.errors;

/** Why an ad unit did not load. */
public enum LoadError {
    UNKNOWN,
    AD_UNIT_LOADING,
    AD_UNIT_SHOWING,
    TOO_MANY_LOAD_REQUESTS,
    NETWORK_ERROR,
    NO_FILL
}
