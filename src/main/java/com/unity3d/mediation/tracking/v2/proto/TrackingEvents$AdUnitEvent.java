package com.unity3d.mediation.tracking.v2.proto;

/** A built AdUnitEvent under the name its sender uses. */
public final class TrackingEvents$AdUnitEvent extends com.google.protobuf.c {
    public TrackingEvents$AdUnitEvent(AdUnitEvent event) {
        super(event);
    }
}
