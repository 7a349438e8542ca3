package com.unity3d.mediation;

import com.unity3d.mediation.tracking.DiagnosticEventTracker;
import com.unity3d.mediation.tracking.EventTracker;
import com.unity3d.mediation.waterfallservice.WaterfallAdapterFactory;

/** Holds the trackers and the adapter factory that each waterfall run of an ad unit uses. */
public class AdShowCoordinator implements ShowCoordinator {
    public final DiagnosticEventTracker eventSink;
    public final EventTracker eventTracker;
    public final WaterfallAdapterFactory adapterFactory;

    public AdShowCoordinator(DiagnosticEventTracker eventSink, EventTracker eventTracker, WaterfallAdapterFactory adapterFactory) {
        this.eventSink = eventSink;
        this.eventTracker = eventTracker;
        this.adapterFactory = adapterFactory;
    }
}
