package com.unity3d.mediation.tracking.v2.proto;

/** A built InitializationEvent under the name its sender uses. */
public final class TrackingEvents$InitializationEvent extends com.google.protobuf.c {
    public TrackingEvents$InitializationEvent(InitializationEvent event) {
        super(event);
    }
}
