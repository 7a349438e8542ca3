/*
 * Runs the SDK's one-time initialization and fans its result out to initialization listeners.
 * Callers register listeners with addInitializationListener and start the work with initialize.
 * The AtomicReference state decides whether a listener waits, is called at once or is ignored, and
 * it blocks a second start. The background task does the network request on the executor and waits
 * for its result to be applied on the main thread. It then drains the queued listeners under a
 * lock, so each queued listener is notified once.
 */
package com.unity3d.mediation;

import android.content.Context;

import com.unity3d.mediation.instantiationservice.DefaultConfigurationService;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.tracking.EventTracker;
import com.unity3d.mediation.tracking.v2.proto.AppEventType;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds listeners until initialization completes, then posts their callbacks through the dispatcher.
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

    /**
     * Set by the initialize call that wins the start; null before that.
     */
    public InitConfig initConfig;

    /**
     * Starts at UNINITIALIZED; only initialize changes it.
     */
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
        this.initializationState = new AtomicReference<InitializationState>(InitializationState.UNINITIALIZED);
    }

    public final void addInitializationListener(IInitializationListener listener) {
        // Branches on enum position: ordinals 0 and 1 queue the listener, 2 calls it at once on
        // the caller's thread, and any other ordinal drops it without a callback.
        int ordinal = this.initializationState.get().ordinal();
        if (ordinal == 0 || ordinal == 1) {
            this.listeners.add(listener);
        } else if (ordinal == 2) {
            listener.onInitializationComplete();
        }
    }

    /**
     * Runs once, from UNINITIALIZED: sends the instantiation request on the executor, hands the
     * answer's hostnames and settings to the SDK (SdkObjectGraph.applyConfiguration, on the main thread), then tells the queued
     * listeners on the main thread. A failure leaves the state FAILED and reaches each listener
     * through androidx.room.e kind 18 (an IOException counts as NETWORK_ERROR).
     */
    public final void initialize(InitConfig config) {
        // Only the call that moves the state from UNINITIALIZED to INITIALIZING goes on. Every
        // later call returns without doing anything, including one made after a failure, so a
        // FAILED state is not retried here.
        if (!this.initializationState.compareAndSet(InitializationState.UNINITIALIZED, InitializationState.INITIALIZING)) {
            return;
        }
        this.initConfig = config;
        SdkObjectGraph core = (SdkObjectGraph) this.sdkComponent;
        // The game id is stored on the shared game info before the request is sent.
        core.gameInfo.gameId = config.gameId;
        EventTracker tracker = (EventTracker) this.trackingClient;
        tracker.trackAppEvent(AppEventType.APP_EVENT_TYPE_INITIALIZATION_REQUESTED);
        this.executor.submit(() -> {
            try {
                Sdk.InitializationResponse response = ((DefaultConfigurationService) this.configurationService)
                        .initialize(config.gameId, this.context.getPackageName());
                FutureTask<Void> apply = new FutureTask<>(() -> core.applyConfiguration(response.getHostNames(), response.getSdkConfiguration()), null);
                this.dispatcher.post(apply);
                // get() blocks this executor thread until the main thread has run the
                // configuration step. An exception thrown there comes back as ExecutionException
                // and takes the failure path.
                apply.get();
                // The state becomes INITIALIZED before the queue is drained, so a listener added
                // from now on is called at once instead of queued.
                this.initializationState.set(InitializationState.INITIALIZED);
                tracker.trackAppEvent(AppEventType.APP_EVENT_TYPE_INITIALIZATION_SUCCESS);
                for (IInitializationListener listener : takeListeners()) {
                    // Each callback is posted to the main thread rather than called from the
                    // executor thread.
                    this.dispatcher.post(listener::onInitializationComplete);
                }
            } catch (Exception e) {
                // Any exception from the request, the apply step or the wait lands here and ends
                // in FAILED.
                this.initializationState.set(InitializationState.FAILED);
                tracker.trackAppEvent(AppEventType.APP_EVENT_TYPE_INITIALIZATION_FAILED);
                // For example, an exception whose message is "timeout" gives "Initialization
                // failed: timeout".
                String message = "Initialization failed: " + e.getMessage();
                for (IInitializationListener listener : takeListeners()) {
                    this.dispatcher.post(new androidx.room.e(listener, e, message, 18));
                }
            }
        });
    }

    /**
     * Copies and clears the queue under its lock, so each listener is taken by only one drain and
     * the callbacks are posted outside the lock.
     */
    private ArrayList<IInitializationListener> takeListeners() {
        synchronized (this.listeners) {
            ArrayList<IInitializationListener> queued = new ArrayList<>(this.listeners);
            this.listeners.clear();
            return queued;
        }
    }
}
