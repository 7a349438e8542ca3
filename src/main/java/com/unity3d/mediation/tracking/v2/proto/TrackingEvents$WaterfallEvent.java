package com.unity3d.mediation.tracking.v2.proto;

/** A built WaterfallEvent under the name its sender uses. */
public final class TrackingEvents$WaterfallEvent extends com.google.protobuf.c {
    public TrackingEvents$WaterfallEvent(WaterfallEvent event) {
        super(event);
    }
}
