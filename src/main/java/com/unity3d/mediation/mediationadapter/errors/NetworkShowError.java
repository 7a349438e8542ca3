package com.unity3d.mediation.mediationadapter.errors;

/**
 * The show errors the network adapters report.
 */
public enum NetworkShowError implements AdapterError {
    AD_NOT_LOADED,
    AD_NETWORK_ERROR
}
