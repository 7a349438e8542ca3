package com.unity3d.mediation.tracking.v2.proto;

/** Holds a InitializationEvent builder until the event is sent. */
public final class InitializationEventBuilder extends com.google.protobuf.x0 {
    public final InitializationEvent.Builder builder;

    public InitializationEventBuilder(InitializationEvent.Builder builder) {
        this.builder = builder;
    }

    @Override
    public Object build() {
        return new TrackingEvents$InitializationEvent(builder.build());
    }
}
