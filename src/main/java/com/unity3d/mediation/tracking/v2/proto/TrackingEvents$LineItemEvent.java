package com.unity3d.mediation.tracking.v2.proto;

/** A built LineItemEvent under the name its sender uses. */
public final class TrackingEvents$LineItemEvent extends com.google.protobuf.c {
    public TrackingEvents$LineItemEvent(LineItemEvent event) {
        super(event);
    }
}
