package com.unity3d.mediation.tracking.v2.proto;

/** Holds a AdUnitEvent builder until the event is sent. */
public final class AdUnitEventBuilder extends com.google.protobuf.x0 {
    public final AdUnitEvent.Builder builder;

    public AdUnitEventBuilder(AdUnitEvent.Builder builder) {
        this.builder = builder;
    }

    @Override
    public Object build() {
        return new TrackingEvents$AdUnitEvent(builder.build());
    }
}
