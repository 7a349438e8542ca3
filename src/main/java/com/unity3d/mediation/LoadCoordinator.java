package com.unity3d.mediation;

/** What an ad unit asks for its ad unit's configuration. */
public interface LoadCoordinator {
}
