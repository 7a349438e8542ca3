package com.unity3d.mediation.mediationadapter;

/**
 * The ad networks an adapter can stand for; UNKNOWN when a protocol name has no adapter network.
 */
public enum AdNetwork {
    UNKNOWN,
    ADCOLONY,
    ADMOB,
    APPLOVIN,
    FACEBOOK,
    IRONSOURCE,
    MOPUB,
    UNITY,
    VUNGLE,
    MINTEGRAL,
    SNAPCHAT
}
