/*
 * Holds the SDK's shared services, taken from one SdkObjectGraph, behind a static instance that ad
 * units read. initialize is synchronized on the class, so only the first call builds and publishes
 * the graph. When the backend system property is set, every hostname is pointed at its value
 * before this wrapper exists. Every call, first or later, then registers its listener and calls
 * initialize on the initialization manager.
 */
package com.unity3d.mediation;

import android.content.Context;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

/**
 * The SDK object graph as ad units read it, filled from the one SdkObjectGraph. initialize builds it once and
 * runs the SDK's initialization.
 */
public final class MediationCore {
    /** A system property: when set (e.g. "http://127.0.0.1:8080"), every SDK hostname points at it. */
    public static final String BACKEND_SETTING = "unity.mediation.backend";

    /**
     * Volatile, so a thread reading instance outside the class lock sees it only after the
     * constructor has filled every field.
     */
    public static volatile MediationCore instance;

    public final com.unity3d.mediation.executorservice.ReportingThreadPoolExecutor taskExecutor;
    public final com.unity3d.mediation.tracking.DefaultEventSink trackingReporter;
    public final com.unity3d.mediation.tracking.EventTracker trackingManager;
    public final DefaultConfigRequester eventLogger;
    public final InitializationManager componentFactory;
    public final com.unity3d.mediation.utilities.DefaultSharedReference sharedReference;
    public final com.unity3d.mediation.gameinfo.DefaultGameInfo gameInfo;
    public final AdLoadCoordinator adLoadCoordinator;
    public final AdShowCoordinator adShowCoordinator;
    public final com.unity3d.mediation.reporting.DefaultReporter reportingService;
    public final LoadAttemptLimiter loadAttemptLimiter;
    public final com.unity3d.mediation.s2s.S2SRequestHandler s2sHandler;

    /**
     * Only copies references. Several fields carry a different name than in the graph: for
     * example, eventLogger holds configRequester and adLoadCoordinator holds configurationFetcher.
     */
    public MediationCore(SdkObjectGraph core) {
        this.taskExecutor = core.taskExecutor;
        this.trackingReporter = core.diagnosticEventTracker;
        this.trackingManager = core.eventTracker;
        this.eventLogger = core.configRequester;
        this.componentFactory = core.initializationManager;
        this.sharedReference = core.sharedReference;
        this.gameInfo = core.gameInfo;
        this.adLoadCoordinator = core.configurationFetcher;
        this.adShowCoordinator = core.adShowCoordinator;
        this.reportingService = core.crashReporter;
        this.loadAttemptLimiter = core.loadAttemptLimiter;
        this.s2sHandler = core.s2sRequestHandler;
    }

    /** Builds the SDK once, then initializes it; the listener hears of the outcome on the main thread. */
    public static synchronized void initialize(Context context, InitConfig config) {
        if (instance == null) {
            SdkObjectGraph core = new SdkObjectGraph(context);
            // The graph becomes SdkObjectGraph.instance before its hostnames are overridden and
            // before it is wrapped.
            SdkObjectGraph.instance = core;
            String backend = System.getProperty(BACKEND_SETTING);
            if (backend != null) {
                core.applyConfiguration(Sdk.HostNames.newBuilder().setWaterfallInstantiationHostname(backend).setTrackingHostname(backend)
                        .setDiagnosticEventHostname(backend).setS2SHostname(backend).build(), null);
            }
            instance = new MediationCore(core);
        }
        // Adding the listener first lets it hear the outcome of the initialize call below. A null
        // listener is simply not added.
        if (config.listener != null) {
            instance.componentFactory.addInitializationListener(config.listener);
        }
        instance.componentFactory.initialize(config);
    }
}
