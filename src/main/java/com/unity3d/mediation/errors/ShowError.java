package com.unity3d.mediation.errors;

import com.unity3d.mediation.mediationadapter.errors.NetworkShowError;

/** Why an ad did not show. */
public enum ShowError {
    UNKNOWN,
    AD_NOT_LOADED,
    AD_NETWORK_ERROR;

    /** The public error for an adapter's show error. */
    public static ShowError asShowError(com.unity3d.mediation.mediationadapter.errors.AdapterError error) {
        if (error == NetworkShowError.AD_NOT_LOADED) {
            return AD_NOT_LOADED;
        }
        return error == NetworkShowError.AD_NETWORK_ERROR ? AD_NETWORK_ERROR : UNKNOWN;
    }
}
