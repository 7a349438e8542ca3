package com.unity3d.mediation.errors;

/** Why the SDK did not initialize. */
public enum SdkInitializationError {
    UNKNOWN,
    NETWORK_ERROR
}
