/*
 * Base class for full-screen ad units. It ties one ad unit id to the shared SDK services taken
 * from MediationCore.instance, and it drives load and show requests through a per-unit
 * AdStateMachine. load checks the load limiter, moves the state machine to loading, stamps a fresh
 * request id and hands the loading work to the executor. show moves the state machine to showing
 * and calls the loaded AdInstance on the caller's thread. The AtomicReference fields hold what the
 * last load produced (instance, network, usage type, tracking context, request id), and show and
 * notifyShowError read them when reporting. Subclasses supply the waterfall through
 * createWaterfall.
 */
package com.unity3d.mediation;

import android.app.Activity;
import android.os.SystemClock;

import com.applovin.impl.tt;
import com.unity3d.mediation.ad.AdLoadListener;
import com.unity3d.mediation.ad.AdShowListener;
import com.unity3d.mediation.ad.AdStateException;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.ad.AdInstance;
import com.unity3d.mediation.mediationadapter.ad.AdShowRequest;
import com.unity3d.mediation.tracking.AdInstanceContext;
import com.unity3d.mediation.tracking.DefaultEventSink;
import com.unity3d.mediation.tracking.EventTracker;
import com.unity3d.mediation.tracking.TrackingClient;
import com.unity3d.mediation.tracking.TrackingContext;
import com.unity3d.mediation.tracking.v2.proto.AdUnitActionType;
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat;
import com.unity3d.mediation.waterfallservice.AdapterProvider;

import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public abstract class AdUnit {
    public final String adUnitId;
    public final LoadCoordinator configurationRequester;
    public final ConfigRequester eventLogger;
    public final com.unity3d.mediation.tracking.EventSink trackingSink;
    public final ShowCoordinator adStateHolder;
    public final com.unity3d.mediation.gameinfo.GameInfo gameInfo;
    public final Activity activity;
    public final ExecutorService executor;
    public final TrackingClient trackingClient;
    public final InitializationHandler initManager;
    public final AdData adData;

    public final com.unity3d.mediation.reporting.Reporter reporter;

    public final com.unity3d.mediation.utilities.SharedReference sharedReference;

    public final String packageName;

    public final com.unity3d.mediation.ad.AdStateMachine adStateMachine;

    public final LoadLimiter loadAttemptLimiter;

    /**
     * Ad instance that show() calls; if it is empty at show time, the show fails with
     * AD_NOT_LOADED and the state machine returns to UNLOADED.
     */
    public final AtomicReference<AdInstance> loadedAd;
    public final AtomicReference<String> lastInstanceId;
    public final AtomicReference<AdNetwork> adapterRef;
    public final AtomicReference<Enums.UsageType> usageTypeRef;
    /**
     * Cast to AdInstanceContext whenever a show or show failure is reported, to read its instance
     * id.
     */
    public final AtomicReference<TrackingContext> trackingRef;
    /**
     * Replaced with a new random UUID on each accepted load, and sent with both the load-called
     * and show-called actions, so a show is tracked against the most recent load.
     */
    public final AtomicReference<String> requestIdRef;
    public volatile boolean isShowing;
    /**
     * Passed to the shown report, then reset to 0 after each show that returns normally.
     */
    public long showStartTime;
    /**
     * Format given at construction and sent with every sink report.
     */
    public final AdUnitFormat trackingConfig;


    /**
     * Every collaborator comes from the MediationCore singleton, so that singleton must be set up
     * before any ad unit is built; a null activity, id or collaborator throws NullPointerException
     * during construction.
     */
    public AdUnit(Activity activity, String adUnitId, AdUnitFormat adUnitFormat) {
        MediationCore core = MediationCore.instance;
        com.unity3d.mediation.executorservice.ReportingThreadPoolExecutor taskExecutor = core.taskExecutor;
        DefaultEventSink trackingReporter = core.trackingReporter;
        EventTracker trackingManager = core.trackingManager;
        DefaultConfigRequester configRequester = core.eventLogger;
        InitializationManager componentFactory = core.componentFactory;
        com.unity3d.mediation.utilities.DefaultSharedReference sharedReference = core.sharedReference;
        com.unity3d.mediation.gameinfo.DefaultGameInfo gameInfo = core.gameInfo;
        AdLoadCoordinator adLoadCoordinator = core.adLoadCoordinator;
        AdShowCoordinator adShowCoordinator = core.adShowCoordinator;
        com.unity3d.mediation.reporting.DefaultReporter reportingService = core.reportingService;
        LoadAttemptLimiter loadAttemptLimiter = core.loadAttemptLimiter;
        this.loadedAd = new AtomicReference<>();
        this.lastInstanceId = new AtomicReference<>();
        this.adapterRef = new AtomicReference<>();
        this.usageTypeRef = new AtomicReference<>();
        this.trackingRef = new AtomicReference<>();
        this.requestIdRef = new AtomicReference<>();
        this.isShowing = false;
        this.showStartTime = 0L;
        // The activity is also the source of packageName and the thread that load-failure
        // callbacks are posted to.
        Objects.requireNonNull(activity);
        this.activity = activity;
        Objects.requireNonNull(adUnitId);
        this.adUnitId = adUnitId;
        this.trackingConfig = adUnitFormat;
        Objects.requireNonNull(componentFactory);
        this.initManager = componentFactory;
        Objects.requireNonNull(taskExecutor);
        this.executor = taskExecutor;
        Objects.requireNonNull(trackingManager);
        this.trackingClient = trackingManager;
        Objects.requireNonNull(configRequester);
        this.eventLogger = configRequester;
        Objects.requireNonNull(sharedReference);
        this.sharedReference = sharedReference;
        Objects.requireNonNull(trackingReporter);
        this.trackingSink = trackingReporter;
        ((DefaultEventSink) this.trackingSink).reportAdUnitCreated(adUnitFormat, adUnitId, null);
        Objects.requireNonNull(gameInfo);
        this.gameInfo = gameInfo;
        Objects.requireNonNull(adLoadCoordinator);
        this.configurationRequester = adLoadCoordinator;
        Objects.requireNonNull(adShowCoordinator);
        this.adStateHolder = adShowCoordinator;
        // Each unit owns its state machine; every load and show transition below goes through it.
        this.adStateMachine = new com.unity3d.mediation.ad.AdStateMachine(adUnitId);
        this.adData = new AdData();
        this.packageName = activity.getPackageName();
        Objects.requireNonNull(reportingService);
        this.reporter = reportingService;
        Objects.requireNonNull(loadAttemptLimiter);
        this.loadAttemptLimiter = loadAttemptLimiter;
    }

    /**
     * Posts the failure to the listener on the UI thread, logs err's text, then reports the
     * failure to the sink with the load's start time. err must be non-null, because its toString
     * is taken unguarded.
     */
    public final void reportLoadError(long startTimeOfLoad, final LoadError loadError, final Throwable err, final AdLoadListener loadListener) {
        this.activity.runOnUiThread(new androidx.room.e(16, loadListener, loadError, err));
        String message = err.toString();
        com.facebook.ads.a.j(message, null);

        ((DefaultEventSink) this.trackingSink).reportLoadFailed(trackingConfig, adUnitId, "00000000-0000-0000-0000-000000000000", loadError,
                startTimeOfLoad, null);
    }

    /**
     * Passes only the throwable's message to onLoadFailed, so a throwable without a message gives
     * a null message.
     */
    public static void notifyLoadError(AdLoadListener loadListener, LoadError loadError, Throwable ex) {
        loadListener.onLoadFailed(loadError, ex.getMessage());
    }

    public void load(final AdLoadListener loadListener) {
        // A null listener throws before any counter or state is touched.
        if (loadListener == null) {
            throw new IllegalArgumentException("You must pass in a valid LoadListener.");
        } else {
            try {
                ((LoadAttemptLimiter) this.loadAttemptLimiter).recordLoadRequest(this.adUnitId);
                AdState state = this.adStateMachine.getState();
                // The limiter's per-unit request and attempt entries are prepared only when the
                // unit is UNLOADED, not on loads made while loading, loaded or showing.
                if (state == AdState.UNLOADED) {
                    ((LoadAttemptLimiter) this.loadAttemptLimiter).prepareRequests(this.adUnitId);
                    ((LoadAttemptLimiter) this.loadAttemptLimiter).prepareAttempts(this.adUnitId);
                }

                // Throws AdStateException when the current state forbids loading. In that case
                // nothing after this line runs: no request id, no tracking and no background task.
                // The catch below maps the state carried by the exception to a callback.
                this.adStateMachine.startLoading();
                this.requestIdRef.set(UUID.randomUUID().toString());
                ((EventTracker) this.trackingClient).trackAdUnitAction(adUnitId, AdUnitActionType.AD_UNIT_ACTION_LOAD_CALLED, this.requestIdRef.get());
                // Missing counters are reported as zero
                Integer requestCount = (Integer) ((LoadAttemptLimiter) this.loadAttemptLimiter).requestCounts.get(this.adUnitId);
                // The null check avoids unboxing a missing map entry, which would throw
                // NullPointerException.
                int requests = requestCount == null ? 0 : requestCount.intValue();
                Integer attemptCount = (Integer) ((LoadAttemptLimiter) this.loadAttemptLimiter).attemptCounts.get(this.adUnitId);
                int attempts = attemptCount == null ? 0 : attemptCount.intValue();
                ((DefaultEventSink) this.trackingSink).reportLoadCalled(trackingConfig, this.adUnitId, requests, attempts, null);

                // elapsedRealtime is monotonic and ignores wall-clock changes. The value goes to
                // the load task together with the listener.
                long startTimeOfLoad = SystemClock.elapsedRealtime();
                // Two tasks are submitted in this order, and the second carries the listener and
                // the start time. load returns without waiting for either.
                this.executor.submit(new com.onesignal.core.internal.purchases.impl.a(this, 8));
                this.executor.submit(new tt(this, loadListener, startTimeOfLoad, 5));
            } catch (AdStateException stateException) {
                AdState adState = stateException.state;
                // A unit that is already LOADED reports success at once on the caller's thread,
                // without starting a new load.
                if (adState == AdState.LOADED) {
                    loadListener.onLoaded();
                } else {
                    LoadError loadError = LoadError.UNKNOWN;
                    // For example, a second load while the first is still in flight gets
                    // AD_UNIT_LOADING. Any state other than LOADING or SHOWING falls through to
                    // UNKNOWN.
                    if (adState == AdState.LOADING) {
                        loadError = LoadError.AD_UNIT_LOADING;
                    } else if (adState == AdState.SHOWING) {
                        loadError = LoadError.AD_UNIT_SHOWING;
                    }

                    loadListener.onLoadFailed(loadError, stateException.reason);
                }
            } catch (TooManyLoadRequestsException tooManyRequests) {
                loadListener.onLoadFailed(LoadError.TOO_MANY_LOAD_REQUESTS, tooManyRequests.getMessage());
            }
        }
    }

    public abstract AdapterProvider createWaterfall();

    /**
     * Builds "Ad failed to show because <error>.", reports it, resets the state machine to
     * UNLOADED and only then tells the listener. trackingRef must already hold an
     * AdInstanceContext, because its instance id is read unguarded.
     */
    public final void notifyShowError(AdShowListener showListener, ShowError showError, String error) {
        String errorMessage = android.support.v4.media.e.i("Ad failed to show because ", error, ".");
        ((DefaultEventSink) this.trackingSink).reportShowFailed(
                this.trackingConfig,
                this.adUnitId,
                ((AdInstanceContext) this.trackingRef.get()).instanceData.getInstanceId(),
                this.lastInstanceId.get(),
                this.adapterRef.get(),
                this.usageTypeRef.get(),
                1,
                errorMessage);
        this.adStateMachine.setState(AdState.UNLOADED);
        showListener.onShowFailed(showError, errorMessage);
    }

    public void show(AdShowListener showListener, AdShowRequest showRequest) {
        AdNetwork unknownNetwork = AdNetwork.UNKNOWN;
        // A null listener is reported as a show failure and then rejected, without any state
        // change.
        if (showListener != null) {
            try {
                // Throws AdStateException when the unit cannot enter SHOWING. That path reports
                // with empty ids and calls onShowFailed(AD_NOT_LOADED) whatever the state was.
                this.adStateMachine.startShowing();
                ((EventTracker) this.trackingClient).trackAdUnitAction(adUnitId, AdUnitActionType.AD_UNIT_ACTION_SHOW_CALLED, requestIdRef.get());
                if (this.loadedAd.get() != null) {
                    // The ad is shown on the calling thread with the unit's activity, and the
                    // shown event is reported only after show returns normally.
                    this.loadedAd.get().show(this.activity, showRequest);
                    ((DefaultEventSink) this.trackingSink).reportShown(
                            this.trackingConfig,
                            this.adUnitId,
                            ((AdInstanceContext) this.trackingRef.get()).instanceData.getInstanceId(),
                            this.adapterRef.get(),
                            this.usageTypeRef.get(),
                            this.showStartTime);
                    // Cleared so a later show does not reuse this start time.
                    this.showStartTime = 0L;
                } else {
                    // The state machine has already moved to showing here, so notifyShowError's
                    // reset to UNLOADED undoes that.
                    this.notifyShowError(showListener, ShowError.AD_NOT_LOADED, "the mediation ad was null");
                }
            } catch (AdStateException stateException) {
                // An exception without a message is reported as "UNKNOWN".
                String error = stateException.getMessage() == null ? "UNKNOWN" : stateException.getMessage();
                ((DefaultEventSink) this.trackingSink).reportShowFailed(
                        this.trackingConfig,
                        this.adUnitId,
                        "",
                        "",
                        unknownNetwork,
                        Enums.UsageType.UNKNOWN_USAGE_TYPE,
                        2,
                        error);
                showListener.onShowFailed(ShowError.AD_NOT_LOADED, error);
            } catch (Throwable throwable) {
                // Any other failure from showing or reporting is handed to the executor together
                // with this unit. The caller's thread never sees it, and the listener is not
                // called here.
                this.executor.submit(new com.google.android.exoplayer2.util.b(15, this, throwable));
            }
        } else {
            // The message names the ad unit id and is reported before the IllegalArgumentException
            // is thrown.
            String error = android.support.v4.media.e.i("AdUnit with adUnitId: ", this.adUnitId, " can't be shown. ShowListener is null.");
            ((DefaultEventSink) this.trackingSink).reportShowFailed(
                    this.trackingConfig,
                    this.adUnitId,
                    "",
                    "",
                    unknownNetwork,
                    Enums.UsageType.UNKNOWN_USAGE_TYPE,
                    2,
                    error);
            throw new IllegalArgumentException("You must pass in a valid ShowListener.");
        }

    }
}
