/*
 * Tests drive the core through the public ad unit calls and, where needed, through package fields
 * such as adStateMachine, adapterRef and trackingRef. Most start with initialize() from
 * MediationTestBase. Listener callbacks are written as strings into events. Assertions compare
 * those strings and the protobuf messages the backend recorded under each request path. Callbacks
 * and backend requests arrive asynchronously, so tests await a condition first and then compare
 * with containsAll or sorted lists rather than a fixed order.
 */
package com.unity3d.mediation.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.unity3d.mediation.AdState;
import com.unity3d.mediation.HostnameType;
import com.unity3d.mediation.IImpressionListener;
import com.unity3d.mediation.IInterstitialAdShowListener;
import com.unity3d.mediation.IReward;
import com.unity3d.mediation.IRewardedAdShowListener;
import com.unity3d.mediation.ImpressionEventPublisher;
import com.unity3d.mediation.InitConfig;
import com.unity3d.mediation.InterstitialAd;
import com.unity3d.mediation.MediationCore;
import com.unity3d.mediation.RewardedAd;
import com.unity3d.mediation.RewardedAdShowOptions;
import com.unity3d.mediation.SdkObjectGraph;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.tracking.v2.proto.AdUnitActionType;
import com.unity3d.mediation.tracking.v2.proto.AdUnitEvent;
import com.unity3d.mediation.tracking.v2.proto.DiagnosticEventType;
import com.unity3d.mediation.tracking.v2.proto.DiagnosticsEvent;
import com.unity3d.mediation.tracking.v2.proto.LineItemAction;
import com.unity3d.mediation.tracking.v2.proto.LineItemEvent;
import java.util.Map;
import android.content.Context;
import com.unity3d.mediation.AdShowCoordinator;
import com.unity3d.mediation.AdUnitRequest;
import com.unity3d.mediation.LoadListener;
import com.unity3d.mediation.MediationLoadListener;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.BundledAdapterProvider;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.ad.AdLoadRequest;
import com.unity3d.mediation.mediationadapter.ad.AdShowRequest;
import com.unity3d.mediation.mediationadapter.ad.interstitial.NetworkInterstitialAd;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdFactory;
import com.unity3d.mediation.waterfallservice.AdapterProvider;
import com.unity3d.mediation.waterfallservice.LineItem;
import com.unity3d.mediation.waterfallservice.LineItemBuilder;
import com.unity3d.mediation.waterfallservice.Waterfall;
import com.unity3d.mediation.waterfallservice.WaterfallLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Initialization, load, show and tracking of the mediation core, each from its start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MediationJobsTest extends MediationTestBase {

    @Test
    public void initializeAppliesTheBackendAnswerAndCallsListenersOnce() throws Exception {
        initialize();
        // A listener added after initialization already finished is called at once, so "late
        // complete" follows "init complete" and neither repeats.
        MediationCore.instance.componentFactory.addInitializationListener(initListener("late"));
        assertEquals("[init complete, late complete]", events.toString());
        assertEquals(backend.url(), ((Map) SdkObjectGraph.instance.hostnames.dependency).get(HostnameType.TRACKING));
        // These come from the backend's initialize answer: one retry, and at most 3 load attempts
        // in a 30000 ms window.
        assertEquals(1, SdkObjectGraph.instance.retryManager.maxRetries);
        assertEquals(3, SdkObjectGraph.instance.loadAttemptLimiter.maxAttempts.get());
        assertEquals(30000L, SdkObjectGraph.instance.loadAttemptLimiter.windowMs.get());
        // A single initialize request shows initialization ran once.
        assertEquals(1, backend.recorded("/api/v1/initialize").size());
    }

    @Test
    public void unreachableBackendFailsInitializationWithNetworkError() throws Exception {
        // Port 1 on the loopback address normally has no listener, so the connection is refused
        // and initialization reports NETWORK_ERROR.
        System.setProperty(MediationCore.BACKEND_SETTING, "http://127.0.0.1:1");
        MediationCore.initialize(activity, new InitConfig("stand-in-game", initListener("init")));
        await(() -> !events.isEmpty());
        assertEquals("[init failed NETWORK_ERROR]", events.toString());
    }

    @Test
    public void loadRunsTheWaterfallInConfigurationOrder() throws Exception {
        initialize();
        InterstitialAd interstitial = new InterstitialAd(activity, "Interstitial_Android");
        RewardedAd rewarded = new RewardedAd(activity, "Rewarded_Android");
        interstitial.load(loadListener("interstitial"));
        // A second load while the first is still running is refused with AD_UNIT_LOADING.
        interstitial.load(loadListener("again"));
        rewarded.load(loadListener("rewarded"));
        await(() -> events.contains("interstitial loaded") && events.contains("rewarded loaded"));
        // Reloading an already loaded unit succeeds. The next call is the fourth load on this unit
        // inside the 30000 ms window, exceeds the limit of 3, and gets TOO_MANY_LOAD_REQUESTS.
        interstitial.load(loadListener("loaded unit"));
        interstitial.load(loadListener("fourth"));
        // containsAll, because callback order between the two units is not fixed; the events
        // string is the failure message.
        assertTrue(events.toString(), events.containsAll(Arrays.asList(
                "again failed AD_UNIT_LOADING", "interstitial loaded", "rewarded loaded", "loaded unit loaded",
                "fourth failed TOO_MANY_LOAD_REQUESTS")));
        // The adapter that filled each unit shows which line item of its waterfall won.
        assertEquals(AdNetwork.FACEBOOK, interstitial.adapterRef.get());
        assertEquals(AdNetwork.IRONSOURCE, rewarded.adapterRef.get());
        assertEquals(AdState.LOADED, interstitial.adStateMachine.getState());
    }

    @Test
    public void loadFailures() throws Exception {
        initialize();
        new InterstitialAd(activity, "Unfilled_Android").load(loadListener("unfilled"));
        // A rewarded unit id loaded as an interstitial is reported as NETWORK_ERROR, the same as
        // an unknown unit id.
        new InterstitialAd(activity, "Rewarded_Android").load(loadListener("wrong format"));
        new InterstitialAd(activity, "Missing_Android").load(loadListener("missing"));
        // Four events: the init event from initialize plus one failure for each of the three
        // loads.
        await(() -> events.size() == 4);
        assertTrue(events.toString(), events.containsAll(Arrays.asList(
                "unfilled failed NO_FILL", "wrong format failed NETWORK_ERROR", "missing failed NETWORK_ERROR")));
        try {
            // The null check throws synchronously; the AssertionError is not an
            // IllegalArgumentException, so it escapes the catch and fails the test.
            new InterstitialAd(activity, "Interstitial_Android").load(null);
            throw new AssertionError("a null listener must throw");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void showReportsTheCallbacksAndPublishesTheImpression() throws Exception {
        initialize();
        InterstitialAd interstitial = new InterstitialAd(activity, "Interstitial_Android");
        RewardedAd rewarded = new RewardedAd(activity, "Rewarded_Android");
        IImpressionListener impressions = (id, data) -> events.add("impression " + id + " " + data.lineItemId);
        // The subscription is static and is removed again below so it does not outlive this test.
        ImpressionEventPublisher.subscribe(impressions);
        // Showing before any load fails at once with AD_NOT_LOADED and leaves the unit UNLOADED.
        // It also produces the first SHOW_FAILED diagnostic checked at the end.
        interstitial.show(interstitialListener());
        assertEquals(AdState.UNLOADED, interstitial.adStateMachine.getState());
        interstitial.load(loadListener("interstitial"));
        rewarded.load(loadListener("rewarded"));
        await(() -> events.contains("interstitial loaded") && events.contains("rewarded loaded"));
        interstitial.show(interstitialListener());
        RewardedAdShowOptions options = new RewardedAdShowOptions();
        // Redeem data makes the rewarded show send exactly one event to /api/v1/events, checked
        // below.
        options.s2SRedeemData = new RewardedAdShowOptions.S2SRedeemData("user-1", "custom");
        rewarded.show(rewardedListener(), options);
        await(() -> events.contains("interstitial closed") && events.contains("rewarded closed"));
        ImpressionEventPublisher.unsubscribe(impressions);
        assertTrue(events.toString(), events.containsAll(Arrays.asList("interstitial failed AD_NOT_LOADED",
                "interstitial showed", "impression Interstitial_Android Interstitial_Android-1-FACEBOOK", "interstitial closed",
                "rewarded showed", "impression Rewarded_Android Rewarded_Android-1-IRONSOURCE", "rewarded reward", "rewarded closed")));
        // Waits for the redeem event, the user-rewarded diagnostic and both impression line item
        // events, since this tracking can arrive after the callbacks.
        await(() -> !backend.recorded("/api/v1/events").isEmpty() && hasDiagnostic(DiagnosticEventType.EVENT_TYPE_REWARDED_ADUNIT_USER_REWARDED)
                && backend.recorded("/api/v2/tracking/lineitem").stream().filter(m -> ((LineItemEvent) m).getAction() == LineItemAction.LINE_ITEM_ACTION_IMPRESSION).count() == 2);
        assertEquals(1, backend.recorded("/api/v1/events").size());
        com.unity3d.mediation.s2s.v1.proto.S2SEvent redeem = (com.unity3d.mediation.s2s.v1.proto.S2SEvent) backend.recorded("/api/v1/events").get(0);
        assertEquals("Rewarded_Android Rewarded_Android-1-IRONSOURCE", redeem.getAdUnitId() + " " + redeem.getLoggingData().getLineItemId());
        // Sorted because the two impression events may arrive in either order.
        assertEquals(Arrays.asList("Interstitial_Android Interstitial_Android-1-FACEBOOK", "Rewarded_Android Rewarded_Android-1-IRONSOURCE"),
                backend.recorded("/api/v2/tracking/lineitem").stream().map(m -> (LineItemEvent) m).filter(e -> e.getAction() == LineItemAction.LINE_ITEM_ACTION_IMPRESSION)
                        .map(e -> e.getHeader().getAdUnitId() + " " + e.getLineItemId()).sorted().collect(Collectors.toList()));
        // The user-rewarded diagnostic carries the unit and instance ids but no LINE_ITEM_ID tag,
        // so the tag reads "null".
        assertEquals(Arrays.asList("Rewarded_Android " + instanceId(rewarded) + " null"), ids(DiagnosticEventType.EVENT_TYPE_REWARDED_ADUNIT_USER_REWARDED));

        interstitial.load(loadListener("reloaded"));
        await(() -> events.contains("reloaded loaded"));
        // Builds the show wrapper by hand from the reloaded unit's current state and reports a
        // network show failure through it. The listener then gets AD_NETWORK_ERROR together with
        // the message.
        new com.unity3d.mediation.InterstitialAdWrapper(interstitial, interstitialListener(), interstitial.trackingClient,
                interstitial.trackingSink, interstitial.lastInstanceId.get(), interstitial.adapterRef.get(), interstitial.adUnitId,
                interstitial.adData, interstitial.trackingRef.get(), true, "p", interstitial.usageTypeRef.get(), activity)
                .onAdFailed(com.unity3d.mediation.mediationadapter.errors.NetworkShowError.AD_NETWORK_ERROR, "network gone");
        // Two SHOW_FAILED diagnostics are expected: one from the earlier show before load and one
        // from this failure.
        await(() -> events.contains("interstitial failed AD_NETWORK_ERROR network gone")
                && ids(DiagnosticEventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_SHOW_FAILED).size() == 2);
        // A failed show leaves the unit UNLOADED, so it must be loaded again before another show.
        assertEquals(AdState.UNLOADED, interstitial.adStateMachine.getState());
        // The first diagnostic has an empty instance id, hence the two spaces, and no line item;
        // the second names the instance and the line item that had filled.
        assertEquals(Arrays.asList("Interstitial_Android  null", "Interstitial_Android " + instanceId(interstitial) + " Interstitial_Android-1-FACEBOOK"),
                ids(DiagnosticEventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_SHOW_FAILED));
    }

    @Test
    public void trackingAndDiagnosticsReachTheBackend() throws Exception {
        // Added before initialize, so requests to the ad unit tracking path get error answers,
        // which must surface as a TRACKING_SERVICE_HTTP_ERROR diagnostic.
        backend.failing.add("/api/v2/tracking/adunit");
        initialize();
        new InterstitialAd(activity, "Interstitial_Android").load(loadListener("interstitial"));
        await(() -> events.contains("interstitial loaded") && hasDiagnostic(DiagnosticEventType.EVENT_TYPE_TRACKING_SERVICE_HTTP_ERROR)
                && hasDiagnostic(DiagnosticEventType.EVENT_TYPE_WATERFALL_LOADED_DEPTH)
                && !backend.recorded("/api/v2/tracking/lineitem").isEmpty());
        // Messages sent to the failing path are still kept in recorded, since LOAD_CALLED is found
        // there.
        assertTrue(backend.recorded("/api/v2/tracking/adunit").stream()
                .anyMatch(m -> ((AdUnitEvent) m).getAction() == AdUnitActionType.AD_UNIT_ACTION_LOAD_CALLED));
        assertTrue(backend.recorded("/api/v2/tracking/lineitem").stream()
                .anyMatch(m -> ((LineItemEvent) m).getAction() == LineItemAction.LINE_ITEM_ACTION_AD_REQUESTED));
        assertTrue(hasDiagnostic(DiagnosticEventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_LOAD));
        assertTrue(hasDiagnostic(DiagnosticEventType.EVENT_TYPE_WATERFALL_LOADED_DEPTH));
        assertFalse(backend.recorded("/api/v2/tracking/initialization").isEmpty());
    }

    @Test
    public void aLineItemThatNeverAnswersTimesOutAndTheNextIsTried() throws Exception {
        initialize();
        InterstitialAd unit = new InterstitialAd(activity, "Interstitial_Android");
        NetworkInterstitialAd silent =
                new NetworkInterstitialAd() {
                    @Override
                    public void load(AdLoadRequest request) {
                    }

                    @Override
                    public void show(Context context, AdShowRequest request) {
                    }

                    @Override
                    public String getPlacementId() {
                        return "silent";
                    }
                };
        AdapterProvider provider = new AdapterProvider() {
            @Override
            public androidx.privacysandbox.ads.adservices.java.internal.a createAdapter(AdNetwork network) {
                // MOPUB gets a factory that always returns the silent ad; every other network uses
                // its bundled interstitial factory.
                Object factory = network == AdNetwork.MOPUB
                        ? (InterstitialAdFactory) (context, properties) -> silent
                        : BundledAdapterProvider.adapterFor(network).getInterstitialAdFactory();
                return new androidx.privacysandbox.ads.adservices.java.internal.a(22, new BundledAdapterProvider(activity, 22), factory);
            }

            @Override
            public Class<?> getAdapterClass() {
                return Object.class;
            }
        };
        Waterfall waterfall = new Waterfall();
        // The silent item gets 200 ms to answer and facebook 3000 ms, so the loader has to give up
        // on the first and move on.
        waterfall.lineItems.add(lineItem("silent", AdNetwork.MOPUB, 200));
        waterfall.lineItems.add(lineItem("facebook", AdNetwork.FACEBOOK, 3000));
        List<String> outcome = new CopyOnWriteArrayList<>();
        AdShowCoordinator coordinator = MediationCore.instance.adShowCoordinator;
        // Built directly so the waterfall's result lands in outcome instead of in a public ad unit
        // callback.
        MediationLoadListener listener = new MediationLoadListener(coordinator.eventTracker,
                coordinator.eventSink, null, new AdUnitRequest(unit.adUnitId, "g", unit.trackingConfig), "s", 1, 0,
                new LoadListener() {
                    public void onLoadSuccess(Object ad, LineItem lineItem) { outcome.add(lineItem.id); }
                    public void onLoadError(LoadError error) { outcome.add(error.name()); }
                });
        // WaterfallLoader runs on its own thread so this thread stays free to await the result.
        Thread run = new Thread(new WaterfallLoader(coordinator.adapterFactory, listener, provider,
                waterfall, "instance", unit.adUnitId, unit.trackingConfig, unit.trackingClient));
        run.start();
        await(() -> !outcome.isEmpty());
        // The first outcome is the second line item, not an error from the timed-out first one.
        assertEquals("[facebook]", outcome.toString());
        // The timeout is also reported as a diagnostic tagged ADAPTER_LOAD_ERROR_TIMEOUT;
        // getOrDefault keeps diagnostics without an ERROR_TYPE tag from breaking the match.
        assertTrue(backend.recorded("/api/v2/diagnostic").stream().anyMatch(m -> ((DiagnosticsEvent) m).getTagsMap()
                .getOrDefault("ERROR_TYPE", "").equals("ADAPTER_LOAD_ERROR_TIMEOUT")));
    }

    private static LineItem lineItem(String id, AdNetwork network, long timeout) {
        // Every item gets the same placementId parameter "p", traditional usage and the given load
        // timeout in milliseconds.
        LineItemBuilder builder = new LineItemBuilder();
        builder.id = id;
        builder.adNetwork = network;
        builder.parameters = new HashMap<>();
        builder.parameters.put("placementId", "p");
        builder.usageType = Enums.UsageType.USAGE_TYPE_TRADITIONAL;
        builder.loadTimeoutMs = timeout;
        return new LineItem(builder);
    }

    /** Ad unit id, instance id and LINE_ITEM_ID tag of each recorded diagnostic of a type. */
    private List<String> ids(DiagnosticEventType type) {
        // String concatenation turns a missing tag into "null" and an empty instance id into two
        // adjacent spaces, and the expected strings rely on both.
        return backend.recorded("/api/v2/diagnostic").stream().map(m -> (DiagnosticsEvent) m).filter(e -> e.getEventType() == type)
                .map(e -> e.getAdUnitId() + " " + e.getInstanceId() + " " + e.getTagsMap().get("LINE_ITEM_ID")).collect(Collectors.toList());
    }

    private static String instanceId(com.unity3d.mediation.AdUnit unit) {
        // The instance id comes from the unit's tracking context, which is the id its diagnostics
        // are expected to carry.
        return ((com.unity3d.mediation.tracking.AdInstanceContext) unit.trackingRef.get()).instance.getInstanceId();
    }

    private boolean hasDiagnostic(DiagnosticEventType type) {
        // Used inside await conditions, since diagnostics reach the backend asynchronously.
        return backend.recorded("/api/v2/diagnostic").stream().anyMatch(m -> ((DiagnosticsEvent) m).getEventType() == type);
    }

    private IInterstitialAdShowListener interstitialListener() {
        return new IInterstitialAdShowListener() {
            public void onInterstitialShowed(InterstitialAd ad) { events.add("interstitial showed"); }
            public void onInterstitialClicked(InterstitialAd ad) { events.add("interstitial clicked"); }
            public void onInterstitialClosed(InterstitialAd ad) { events.add("interstitial closed"); }
            public void onInterstitialFailedShow(InterstitialAd ad, ShowError error, String msg) {
                // The message is left out for AD_NOT_LOADED, so expected strings need not match
                // its text, and kept for other errors such as the network failure above.
                events.add("interstitial failed " + error + (error == ShowError.AD_NOT_LOADED ? "" : " " + msg));
            }
        };
    }

    private IRewardedAdShowListener rewardedListener() {
        return new IRewardedAdShowListener() {
            public void onRewardedShowed(RewardedAd ad) { events.add("rewarded showed"); }
            public void onRewardedClicked(RewardedAd ad) { events.add("rewarded clicked"); }
            public void onRewardedClosed(RewardedAd ad) { events.add("rewarded closed"); }
            public void onRewardedFailedShow(RewardedAd ad, ShowError error, String msg) { events.add("rewarded failed " + error); }
            // Only the fact of a reward is recorded, not its amount or type.
            public void onUserRewarded(RewardedAd ad, IReward reward) { events.add("rewarded reward"); }
        };
    }
}
