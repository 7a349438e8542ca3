package com.unity3d.mediation.s2s;

/** What a rewarded show needs to redeem its reward server to server. */
public interface S2SSettings {
}
