package com.unity3d.mediation.mediationadapter.privacy;

/**
 * A privacy law a consent answer is given under (the key of DataPrivacy's map).
 */
public enum PrivacyLaw {
    GDPR,
    CCPA,
    COPPA
}
