package com.unity3d.mediation;

/** The initialization state of a network adapter. */
public enum AdStatus {
    UNINITIALIZED
}
