package com.unity3d.mediation.tracking.v2.proto;

/** A built diagnostic event under the name its senders use; it holds the generated DiagnosticsEvent. */
public final class DiagnosticEvents$DiagnosticsEvent extends com.google.protobuf.c {
    public DiagnosticEvents$DiagnosticsEvent(DiagnosticsEvent event) {
        super(event);
    }

    public static DiagnosticsEventBuilder newBuilder() {
        return new DiagnosticsEventBuilder();
    }
}
