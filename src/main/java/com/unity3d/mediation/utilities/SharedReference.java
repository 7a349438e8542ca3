package com.unity3d.mediation.utilities;

/** State the instantiation client shares with the ad units. */
public interface SharedReference {
}
