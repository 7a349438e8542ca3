package com.unity3d.mediation.tracking.v2.proto;

/** The diagnostic event types its callers name under this type. */
public interface DiagnosticEvent {
    DiagnosticEventType EVENT_TYPE_WATERFALL_TOTAL_DEPTH = DiagnosticEventType.EVENT_TYPE_WATERFALL_TOTAL_DEPTH;
    DiagnosticEventType EVENT_TYPE_WATERFALL_LOADED_DEPTH = DiagnosticEventType.EVENT_TYPE_WATERFALL_LOADED_DEPTH;
    DiagnosticEventType EVENT_TYPE_EXECUTION_CRASH = DiagnosticEventType.EVENT_TYPE_EXECUTION_CRASH;
}
