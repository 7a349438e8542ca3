package com.unity3d.mediation;

import android.app.Activity;
import android.widget.FrameLayout;

import com.unity3d.mediation.ad.AdStateMachine;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.gameinfo.GameInfoProvider;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdapter;
import com.unity3d.mediation.mediationadapter.ad.banner.BannerAd;
import com.unity3d.mediation.mediationadapter.ad.banner.BannerAdFactory;
import com.unity3d.mediation.tracking.DiagnosticEventTracker;
import com.unity3d.mediation.tracking.EventTracker;
import com.unity3d.mediation.tracking.TrackingContext;
import com.unity3d.mediation.tracking.v2.proto.LineItemAction;
import com.unity3d.mediation.waterfallservice.AdapterProvider;
import com.unity3d.mediation.waterfallservice.Waterfall;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A banner of an ad unit in an Activity. load() fetches the ad unit's configuration and runs its
 * waterfall; the winning network's view is shown in this view, and the banner loads again every
 * refreshIntervalMs, on a timer that runs only while the Activity is resumed. destroy() ends it.
 */
public final class BannerAdView extends FrameLayout {
    /** How many banner views the app made. */
    public static int initToken;

    public final Activity activity;
    public final String adUnitId;
    public final BannerAdViewSize size;
    public final ExecutorService executor;
    public final Dispatcher dispatcher;
    public final GameInfoProvider gameInfoProvider;
    public final EventTracker trackingClient;
    public final DiagnosticEventTracker eventSink;
    public final ActivityLifecycleTracker handler;
    public final AdStateMachine stateHolder;
    public final AdData adData = new AdData();
    public final AtomicBoolean isDestroyed = new AtomicBoolean();
    public final AtomicReference<String> lastLineItemId = new AtomicReference<>();
    public final AtomicReference<String> lastInstanceId = new AtomicReference<>();
    public final AtomicReference<AdNetwork> adNetworkRef = new AtomicReference<>();
    public final AtomicReference<Enums.UsageType> usageTypeRef = new AtomicReference<>();
    public final AtomicInteger lastAttempt = new AtomicInteger();
    public volatile IBannerAdViewListener loadListener;
    public volatile TaskTimer timer;
    public volatile long loadedAtMs;
    public volatile CountDownLatch loadLatch = new CountDownLatch(1);
    public volatile long refreshIntervalMs = 30000L;
    public volatile TrackingContext trackingContext;
    public volatile BannerAd currentAd;

    public BannerAdView(Activity activity, String adUnitId, BannerAdViewSize size) {
        super(activity);
        MediationCore core = MediationCore.instance;
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.size = size;
        this.executor = core.taskExecutor;
        this.dispatcher = new MainThreadDispatcher();
        this.gameInfoProvider = core.gameInfo;
        this.trackingClient = core.trackingManager;
        this.eventSink = (DiagnosticEventTracker) core.trackingReporter;
        this.handler = new ActivityLifecycleTracker(SdkObjectGraph.instance.activityHolder, activity);
        this.stateHolder = new AdStateMachine(adUnitId);
        initToken++;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(IBannerAdViewListener listener) {
        this.loadListener = listener;
    }

    /** The time between loads; zero or less loads no more after this one. */
    public void setRefreshInterval(long refreshIntervalMs) {
        this.refreshIntervalMs = refreshIntervalMs;
    }

    /**
     * Loads the banner. A failure before the waterfall runs (e.g. no configuration) reaches the
     * listener's failed-load callback with the error.
     */
    public void load() {
        if (isDestroyed.get()) {
            return;
        }
        stateHolder.setState(AdState.LOADING);
        loadLatch = new CountDownLatch(1);
        LoadSession session = new LoadSession(adUnitId, ((com.unity3d.mediation.gameinfo.DefaultGameInfo) gameInfoProvider).gameId);
        executor.submit(() -> {
            try {
                Sdk.ConfigurationResponse configuration = ((ConfigurationRequester) MediationCore.instance.adLoadCoordinator)
                        .fetchConfiguration(session, UUID.randomUUID().toString(), new ArrayList());
                Waterfall waterfall = new WaterfallBuilder(configuration).buildWaterfall();
                runWaterfall(waterfall, configuration, session, new com.unity3d.mediation.tracking.AdInstanceContext(configuration),
                        refreshIntervalMs, 1);
            } catch (LoadException failure) {
                stateHolder.setState(AdState.UNLOADED);
                dispatcher.post(new androidx.room.e(13, this, failure.loadError, failure));
                loadLatch.countDown();
            }
        });
    }

    /** Runs the waterfall on the calling thread; its outcome goes through BannerWaterfallCallback. */
    public void runWaterfall(Waterfall waterfall, Sdk.ConfigurationResponse configuration, LoadSession session,
                             TrackingContext tracking, long reloadDelayMs, int attempt) {
        if (isDestroyed.get()) {
            return;
        }
        BannerWaterfallCallback callback = new BannerWaterfallCallback(attempt, reloadDelayMs, this, session, configuration, tracking,
                waterfall, waterfall.id);
        MediationLoadListener listener = new MediationLoadListener(trackingClient, eventSink, tracking, session,
                UUID.randomUUID().toString(), attempt, android.os.SystemClock.elapsedRealtime(), callback);
        new com.unity3d.mediation.waterfallservice.WaterfallLoader(MediationCore.instance.adShowCoordinator.adapterFactory, listener,
                new BannerAdapterProvider(),
                waterfall, configuration.getInstanceId(), adUnitId, session.adUnitType, trackingClient).run();
    }

    /** A waterfall that filled nothing: BannerLoadRunnable tells the listener and may retry. */
    public void handleLoadFailure(Waterfall waterfall, Sdk.ConfigurationResponse configuration, LoadSession session,
                                  TrackingContext tracking, long reloadDelayMs, int attempt, LoadError error, String message) {
        new BannerLoadRunnable(this, attempt, reloadDelayMs, waterfall, configuration, session, tracking, error, message).run();
    }

    /** On the main thread: the winning network banner replaces the one shown so far. */
    public void setCurrentAd(BannerAd bannerAd) {
        currentAd = bannerAd;
    }

    /** A click on the shown banner: the listener hears of it once, and it is tracked. */
    public void onAdClicked() {
        trackLineItemAction(LineItemAction.LINE_ITEM_ACTION_CLICK);
        IBannerAdViewListener listener = loadListener;
        if (listener != null) {
            dispatcher.post(() -> listener.onBannerAdViewClicked(this));
        }
    }

    void trackLineItemAction(LineItemAction action) {
        trackingClient.trackLineItemAction(lastLineItemId.get(), EventTracker.networkName(adNetworkRef.get()), action, trackingContext,
                adUnitId, lastInstanceId.get(), usageTypeRef.get(), 1);
    }

    /** Ends the banner: it loads no more and shows nothing. */
    public void destroy() {
        isDestroyed.set(true);
        if (timer != null) {
            ((android.os.Handler) timer.handler.c).removeCallbacksAndMessages(null);
        }
        removeAllViews();
        currentAd = null;
        activity.getApplication().unregisterActivityLifecycleCallbacks(handler.lifecycleCallbacks);
    }

    /** Each line item's network banner, built by its adapter's banner factory. */
    private final class BannerAdapterProvider implements AdapterProvider {
        @Override
        public androidx.privacysandbox.ads.adservices.java.internal.a createAdapter(AdNetwork adNetwork) {
            MediationAdapter adapter = com.unity3d.mediation.BundledAdapterProvider.adapterFor(adNetwork);
            BannerAdFactory factory = adapter == null ? null : adapter.getBannerAdFactory();
            if (factory == null) {
                throw new IllegalArgumentException("No banner adapter for " + adNetwork);
            }
            return new androidx.privacysandbox.ads.adservices.java.internal.a(23,
                    new com.google.android.datatransport.cct.b(activity, size, BannerAdView.this), factory);
        }

        @Override
        public Class<?> getAdapterClass() {
            return BannerAdFactory.class;
        }
    }
}
