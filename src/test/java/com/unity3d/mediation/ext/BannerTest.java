/*
 * Runs BannerAdView against the initialized SDK and the local backend. Each test loads a 320x50
 * banner with a 1000 ms refresh interval, waits through await for listener strings in events, and
 * then checks the banner's state, its child view and what the backend recorded. The second test
 * drives the Activity lifecycle and the main looper clock to check when the refresh timer runs.
 * The third clicks the network's view and checks both the listener and the tracked click.
 */
package com.unity3d.mediation.ext;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import android.view.ViewGroup;
import com.google.android.gms.ads.AdView;
import com.unity3d.mediation.*;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.tracking.v2.proto.*;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A banner loads through the waterfall, reloads on a timer that follows the activity, and reports clicks. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest extends ExtTestBase {
    BannerAdView banner(String adUnitId) {
        BannerAdView banner = new BannerAdView(activity, adUnitId, new BannerAdViewSize(320, 50));
        // At 1000 ms, a test can trigger a refresh by advancing the main looper clock by one
        // second.
        banner.setRefreshInterval(1000);
        banner.setListener(new IBannerAdViewListener() {
            public void onBannerAdViewLoaded(BannerAdView view) { events.add("loaded"); }
            // Failures are recorded as "<error>: <message>", so a no-fill reads "NO_FILL: No line
            // item filled!".
            public void onBannerAdViewFailedLoad(BannerAdView view, LoadError error, String message) { events.add(error + ": " + message); }
            public void onBannerAdViewClicked(BannerAdView view) { events.add("clicked"); }
        });
        return banner;
    }

    int loads() {
        // Counts refresh reloads too, since each onBannerAdViewLoaded adds another "loaded".
        return Collections.frequency(events, "loaded");
    }

    @Test
    public void loadShowsTheWinningNetworksViewAndNoFillReachesTheListener() throws Exception {
        BannerAdView banner = banner("Banner_Android");
        banner.load();
        await(() -> loads() == 1);
        assertEquals(AdState.LOADED, banner.stateHolder.getState());
        // The network's view is the banner's first child; here it is an AdView from the winning
        // line item.
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals("Banner_Android-2-ADMOB", banner.adData.lineItemId);
        // The latch must be fully counted down once the banner is loaded.
        assertEquals(0, banner.loadLatch.getCount());
        // The listener's "loaded" does not show that the backend already holds the reports, so
        // they get their own wait.
        await(() -> !diagnostics("WATERFALL_TOTAL_DEPTH").isEmpty() && !backend.recorded("/api/v2/tracking/lineitem").isEmpty());
        DiagnosticsEvent depth = diagnostics("WATERFALL_TOTAL_DEPTH").get(0);
        TrackingHeader requested = ((LineItemEvent) backend.recorded("/api/v2/tracking/lineitem").get(0)).getHeader();
        // Ties the depth diagnostic to the tracked load: both must share the ad unit id and the
        // instance id.
        assertEquals(Arrays.asList("Banner_Android", requested.getInstanceId()), Arrays.asList(depth.getAdUnitId(), depth.getInstanceId()));

        BannerAdView unfilled = banner("Unfilled_Banner");
        unfilled.load();
        // Two events: the first banner's "loaded" and this banner's failure.
        await(() -> events.size() == 2);
        assertEquals("NO_FILL: No line item filled!", events.get(1));
        // A failed load puts the banner back in UNLOADED, the only state from which a load is
        // accepted.
        assertEquals(AdState.UNLOADED, unfilled.stateHolder.getState());
    }

    @Test
    public void reloadTimerRunsOnlyWhileTheActivityIsResumedAndStopsWhenDestroyed() throws Exception {
        BannerAdView banner = banner("Banner_Android");
        banner.load();
        await(() -> loads() == 1);
        controller.pause();
        // Five seconds spans several 1000 ms intervals, and the sleep gives any reload started off
        // the main thread time to report. The count must stay 1 while the Activity is paused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Thread.sleep(200);
        assertEquals(1, loads());
        controller.resume();
        // One second after resume is one interval, so exactly one reload is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        await(() -> loads() == 2);
        assertEquals(2, loads());
        banner.destroy();
        // After destroy, the same five seconds must start no reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, loads());
    }

    @Test
    public void clickReachesTheListenerOnceAndIsTrackedAsALineItemClick() throws Exception {
        BannerAdView banner = banner("Banner_Android");
        banner.load();
        await(() -> loads() == 1);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        await(() -> events.contains("clicked") && backend.recorded("/api/v2/tracking/lineitem").stream()
                .anyMatch(m -> ((LineItemEvent) m).getAction() == LineItemAction.LINE_ITEM_ACTION_CLICK));
        assertEquals(1, Collections.frequency(events, "clicked"));
        LineItemEvent click = backend.recorded("/api/v2/tracking/lineitem").stream().map(m -> (LineItemEvent) m)
                .filter(m -> m.getAction() == LineItemAction.LINE_ITEM_ACTION_CLICK).findFirst().get();
        assertEquals("Banner_Android Banner_Android-2-ADMOB", click.getHeader().getAdUnitId() + " " + click.getLineItemId());
    }
}
