package com.unity3d.mediation.tracking;

/** What a tracked event belongs to (the configuration of the ad unit's current load). */
public interface TrackingContext {
}
