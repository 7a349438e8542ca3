package com.unity3d.mediation.tracking.v2.proto;

/** Holds a LineItemEvent builder until the event is sent. */
public final class LineItemEventBuilder extends com.google.protobuf.x0 {
    public final LineItemEvent.Builder builder;

    public LineItemEventBuilder(LineItemEvent.Builder builder) {
        this.builder = builder;
    }

    @Override
    public Object build() {
        return new TrackingEvents$LineItemEvent(builder.build());
    }
}
