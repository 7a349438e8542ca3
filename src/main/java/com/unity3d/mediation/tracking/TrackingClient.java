package com.unity3d.mediation.tracking;

/** Posts the SDK's tracking events. */
public interface TrackingClient {
}
