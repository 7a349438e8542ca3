package com.unity3d.mediation.s2s.v1.proto;

/** A built S2S reward event under the name RewardedShowHandler uses, with the builders it calls. */
public final class S2SEvents$S2SEvent extends com.google.protobuf.c {
    public S2SEvents$S2SEvent(S2SEvent event) {
        super(event);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public final S2SEvent.Builder builder = S2SEvent.newBuilder();

        /** Marks the event as a reward redemption. */
        public Builder c() { builder.setEventType(S2SEventType.S2S_EVENT_TYPE_REWARD_REDEEM); return this; }
        public Builder g(String userId) { builder.setUserId(userId); return this; }
        public Builder f(String customData) { builder.setCustomData(customData); return this; }
        public Builder e(String gameId) { builder.setGameId(gameId); return this; }
        public Builder d(String adUnitId) { builder.setAdUnitId(adUnitId); return this; }
        public Builder b(LoggingData data) { builder.setLoggingData((S2SEvent.LoggingData) data.message); return this; }
        public Object build() { return new S2SEvents$S2SEvent(builder.build()); }
    }

    public static final class LoggingData extends com.google.protobuf.c {
        public LoggingData(S2SEvent.LoggingData data) {
            super(data);
        }

        public static LoggingBuilder newBuilder() {
            return new LoggingBuilder();
        }
    }

    public static final class LoggingBuilder {
        public final S2SEvent.LoggingData.Builder builder = S2SEvent.LoggingData.newBuilder();

        public LoggingBuilder c(AdNetwork network) { builder.setAdNetwork(network); return this; }
        public LoggingBuilder g(String waterfallId) { builder.setWaterfallId(waterfallId); return this; }
        public LoggingBuilder f(String sessionId) { builder.setSessionId(sessionId); return this; }
        public LoggingBuilder d(String instanceId) { builder.setInstanceId(instanceId); return this; }
        public LoggingBuilder e(String lineItemId) { builder.setLineItemId(lineItemId); return this; }
        /** Marks the platform the event comes from. */
        public LoggingBuilder b() { builder.setPlatform("android"); return this; }
        public Object build() { return new LoggingData(builder.build()); }
    }
}
