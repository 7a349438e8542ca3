/*
 * Checks what the SDK reports to the local backend's diagnostic endpoint: bidding-token
 * collection, adapter initialization, crashes on the task executor, and stalls of the main thread.
 * Each test triggers its case through the SDK that ExtTestBase initialized, then waits through
 * diagnostics for one event type and checks its count, tags, metrics or payload. Several tests
 * sleep after a wait so that a second, unwanted report has time to arrive before the count is
 * checked.
 */
package com.unity3d.mediation.ext;

import static org.junit.Assert.*;
import android.content.Context;
import androidx.lifecycle.*;
import android.support.v4.media.i;
import com.google.android.datatransport.runtime.l;
import com.unity3d.mediation.*;
import com.unity3d.mediation.applovinadapter.AdapterInitCallback;
import com.unity3d.mediation.exceptions.NonReportableException;
import com.unity3d.mediation.facebookadapter.FacebookAdapter;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceManager;
import com.unity3d.mediation.mediationadapter.*;
import com.unity3d.mediation.tracking.v2.proto.DiagnosticsEvent;
import java.util.*;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tokens, adapter-init, crash and ANR reports, as the backend stand-in records them. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest extends ExtTestBase {
    @Test
    public void tokensAreCachedPerAdapterAndATimeoutIsReportedOnce() throws Exception {
        FacebookAdapter.INITIALIZER.fetchBiddingToken(activity, new com.google.android.datatransport.cct.b(new TokenCallback(new AtomicBoolean(true), null)));
        // The adapter keeps the fetched token in INITIALIZER.token, so once this wait ends
        // collectTokens below has a cached value to find.
        await(() -> FacebookAdapter.INITIALIZER.token.get() != null);
        // A one-element array lets the anonymous loader hand out its callback, which is held and
        // not answered before collectTokens returns.
        com.google.android.datatransport.cct.b[] silent = new com.google.android.datatransport.cct.b[1];
        // LinkedHashMap keeps the adapters in insertion order.
        Map<String, LoadedAdapter> adapters = new LinkedHashMap<>();
        adapters.put("facebook", new NetworkNameResolver(new l(activity), FacebookAdapter.INITIALIZER, AdNetwork.FACEBOOK));
        adapters.put("silent", new NetworkNameResolver(new l(activity), new AdLoader() {
            public void initialize(Context context, AdapterInitCallback callback, i adProperties) { }
            public void fetchBiddingToken(Context context, com.google.android.datatransport.cct.b callback) { silent[0] = callback; }
        }, AdNetwork.UNITY));
        // The silent adapter never answers, so only facebook's cached token may be returned.
        Map<String, String> tokens = MediationCore.instance.eventLogger.collectTokens(activity, adapters, "placement", 300);
        assertEquals(FacebookAdapter.INITIALIZER.token.get(), tokens.get("facebook"));
        assertFalse(tokens.containsKey("silent"));
        // One success for facebook and one failure for the silent adapter.
        await(() -> diagnostics("GET_HB_TOKEN_FAILED").size() == 1 && diagnostics("GET_HB_TOKEN_SUCCESS").size() == 1);
        // Invoking the held callback after collection has ended must not add a second failure
        // report.
        silent[0].a(4, "late");
        Thread.sleep(300);
        assertEquals(1, diagnostics("GET_HB_TOKEN_FAILED").size());
    }

    @Test
    public void adapterInitializationIsReportedWithVersionsAndTime() throws Exception {
        for (String appKey : new String[] {"", "stand-in-app-key"}) {
            // Clearing initialized makes the IronSource adapter initialize again on the next load.
            IronSourceManager.INSTANCE.initialized = false;
            // The backend's IRONSOURCE parameters take the appKey under test, so the first pass
            // must fail initialization and the second must succeed.
            backend.settings.setProperty("params.IRONSOURCE", "appKey=" + appKey + ";instanceId=0");
            new InterstitialAd(activity, "IronSource_Android").load(loadListener("ironSource"));
            // Each pass yields a different event type, so each count reaches exactly 1.
            await(() -> diagnostics("ADAPTER_INIT_" + (appKey.isEmpty() ? "FAILED" : "SUCCESS")).size() == 1);
        }
        DiagnosticsEvent success = diagnostics("ADAPTER_INIT_SUCCESS").get(0);
        // Success carries the measured initialization time as a metric and a version as a tag
        // value.
        assertTrue(success.getMetricsMap().containsKey("SDK_INIT_TIME_MS"));
        assertTrue(success.getTagsMap().toString(), success.getTagsMap().containsValue("1.1.0"));
        assertTrue(diagnostics("ADAPTER_INIT_FAILED").get(0).getTagsMap().containsKey("ERROR_MESSAGE"));
    }

    @Test
    public void crashesAndStallsOfTheMainThreadAreReported() throws Exception {
        // The NonReportableException task must produce no report; only the IllegalStateException
        // one does.
        MediationCore.instance.taskExecutor.submit(() -> { throw new NonReportableException("expected"); });
        MediationCore.instance.taskExecutor.submit(() -> { throw new IllegalStateException("boom"); });
        await(() -> diagnostics("EXECUTION_CRASH").size() == 1);
        // Waits so that a late report of the first task would still be counted.
        Thread.sleep(200);
        assertEquals(1, diagnostics("EXECUTION_CRASH").size());
        assertEquals("boom", diagnostics("EXECUTION_CRASH").get(0).getPayloadItemsMap().get("THROWABLE_MSG"));

        // The cast to LifecycleRegistry lets the test move the process lifecycle itself. ON_START
        // brings the app to the foreground.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // The test thread is Robolectric's main thread, so sleeping 5.3 s blocks the main looper
        // for that long.
        Thread.sleep(5300);
        await(() -> diagnostics("ANR").size() == 1);
        // ON_STOP moves the process back to the background once the stall has been reported.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        // The ANR trace is JSON holding a threadList array.
        assertTrue(diagnostics("ANR").get(0).getPayloadItemsMap().get("ANR_TRACE").startsWith("{\"threadList\":["));
    }
}
