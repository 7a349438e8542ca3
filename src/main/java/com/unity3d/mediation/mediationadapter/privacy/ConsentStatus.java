package com.unity3d.mediation.mediationadapter.privacy;

/**
 * The consent answer stored for a privacy law (the value of DataPrivacy's map).
 */
public enum ConsentStatus {
    ALLOWED,
    DENIED,
    UNDEFINED
}
