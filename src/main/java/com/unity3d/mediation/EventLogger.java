package com.unity3d.mediation;

import com.unity3d.mediation.tracking.EventSink;

/** Holds the diagnostics sink the token callbacks report to. */
public class EventLogger {
    public final EventSink eventSink;

    public EventLogger(EventSink eventSink) {
        this.eventSink = eventSink;
    }
}
