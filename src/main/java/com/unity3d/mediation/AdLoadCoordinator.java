package com.unity3d.mediation;

/** The load coordinator the SDK object graph hands to ad units. */
public interface AdLoadCoordinator extends LoadCoordinator {
}
