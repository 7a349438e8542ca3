package com.unity3d.mediation;

/** The keys of the hostname map (com.facebook.ads.a kind 23) that SdkObjectGraph.applyConfiguration writes. */
public enum HostnameType {
    INSTANTIATION,
    TRACKING,
    DIAGNOSTICS,
    S2S
}
