package com.unity3d.mediation;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds listeners until initialization completes, then calls them back directly.
 */
public final class InitializationManager implements InitializationHandler {
    public final ArrayList<IInitializationListener> listeners;

    public final com.unity3d.mediation.instantiationservice.ConfigurationService configurationService;

    public final ConfigRequester configRequester;

    public final com.unity3d.mediation.tracking.EventSink eventSink;

    public final com.google.android.datatransport.runtime.l transport;

    public final Dispatcher dispatcher;

    public final ExecutorService executor;

    public final Context context;

    public InitConfig initConfig;

    public final AtomicReference<InitializationState> initializationState;

    public final com.unity3d.mediation.tracking.TrackingClient trackingClient;

    public final com.unity3d.mediation.reporting.Reporter reporter;

    public final SdkComponent sdkComponent;

    public InitializationManager(
            SdkComponent sDKComponent,
            com.unity3d.mediation.instantiationservice.DefaultConfigurationService configurationService,
            DefaultConfigRequester configRequester,
            com.unity3d.mediation.tracking.EventTracker trackingClient,
            com.unity3d.mediation.tracking.DefaultEventSink eventSink,
            com.google.android.datatransport.runtime.l transport,
            MainThreadDispatcher dispatcher,
            com.unity3d.mediation.executorservice.ReportingThreadPoolExecutor executor,
            com.unity3d.mediation.reporting.DefaultReporter reporter,
            Context context) {
        this.sdkComponent = sDKComponent;
        this.configurationService = configurationService;
        this.configRequester = configRequester;
        this.trackingClient = trackingClient;
        this.eventSink = eventSink;
        this.transport = transport;
        this.dispatcher = dispatcher;
        this.executor = executor;
        this.reporter = reporter;
        this.context = context;
        this.listeners = new ArrayList<IInitializationListener>();
        // Starts UNINITIALIZED, so listeners added right after construction are queued.
        this.initializationState = new AtomicReference<InitializationState>(InitializationState.UNINITIALIZED);
    }

    /**
     * Relies on the declaration order of InitializationState. Ordinals 0 and 1 queue the listener.
     * Ordinal 2 calls onInitializationComplete at once on the calling thread. Any other ordinal
     * drops the listener without a call. Reordering the enum constants changes all of this.
     */
    public final void addInitializationListener(IInitializationListener listener) {
        int ordinal = this.initializationState.get().ordinal();
        if (ordinal == 0 || ordinal == 1) {
            this.listeners.add(listener);
        } else if (ordinal == 2) {
            listener.onInitializationComplete();
        }
    }
}
