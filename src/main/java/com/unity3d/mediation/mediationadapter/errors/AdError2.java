package com.unity3d.mediation.mediationadapter.errors;

/**
 * The show errors the network adapters report.
 */
public enum AdError2 implements a {
    AD_NOT_LOADED,
    AD_NETWORK_ERROR
}
