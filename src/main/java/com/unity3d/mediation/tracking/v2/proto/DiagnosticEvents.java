package com.unity3d.mediation.tracking.v2.proto;

/** Kotlin callers write {@code DiagnosticEvents.DiagnosticsEvent.newBuilder()}. */
public final class DiagnosticEvents {
    public static final Factory DiagnosticsEvent = new Factory();

    private DiagnosticEvents() {
    }

    public static final class Factory {
        public DiagnosticsEventBuilder newBuilder() {
            return new DiagnosticsEventBuilder();
        }
    }
}
