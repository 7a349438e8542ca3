package com.unity3d.mediation;

/** What an ad unit runs its waterfalls through. */
public interface ShowCoordinator {
}
