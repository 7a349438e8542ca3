package com.unity3d.mediation.tracking.v2.proto;

/** The adapter-init diagnostic event types its callers name under this type. */
public interface EventType {
    DiagnosticEventType EVENT_TYPE_ADAPTER_INIT_SUCCESS = DiagnosticEventType.EVENT_TYPE_ADAPTER_INIT_SUCCESS;
    DiagnosticEventType EVENT_TYPE_ADAPTER_INIT_FAILED = DiagnosticEventType.EVENT_TYPE_ADAPTER_INIT_FAILED;
}
