package com.unity3d.mediation.tracking.v2.proto;

/** Holds a WaterfallEvent builder until the event is sent. */
public final class WaterfallEventBuilder extends com.google.protobuf.x0 {
    public final WaterfallEvent.Builder builder;

    public WaterfallEventBuilder(WaterfallEvent.Builder builder) {
        this.builder = builder;
    }

    @Override
    public Object build() {
        return new TrackingEvents$WaterfallEvent(builder.build());
    }
}
