/*
 * Drives each network adapter on its own, without initializing the SDK. It builds ads from adapter
 * factories with a property map, loads them through forwarding callbacks, idles the main looper so
 * posted callbacks run, and compares the recorded event strings in order. Load replaces a line
 * item's tracked load callback, and Events serves as the show, initialization and token callback.
 * Both append to the shared events list, so one assertion per test checks the whole sequence,
 * including how network error codes map onto adapter codes.
 */
package com.unity3d.mediation.ext;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.os.Looper;
import android.support.v4.media.i;
import com.facebook.ads.AdError;
import com.google.android.datatransport.cct.b;
import com.unity3d.mediation.RewardedLoadCallback;
import com.unity3d.mediation.InterstitialErrorForwarder;
import com.unity3d.mediation.admobadapter.AdMobAdapter;
import com.unity3d.mediation.applovinadapter.AdapterInitCallback;
import com.unity3d.mediation.facebookadapter.*;
import com.unity3d.mediation.ironsourceadapter.IronSourceAdFactory;
import com.unity3d.mediation.mediationadapter.*;
import com.unity3d.mediation.mediationadapter.ad.interstitial.*;
import com.unity3d.mediation.mediationadapter.ad.rewarded.NetworkRewardedAd;
import com.unity3d.mediation.mediationadapter.ad.rewarded.NetworkReward;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdShowCallback;
import com.unity3d.mediation.mediationadapter.errors.AdapterError;
import com.unity3d.mediation.waterfallservice.AdapterLoadCallback;
import com.unity3d.scar.adapter.common.scarads.ScarAdMetadata;
import com.unity3d.scar.adapter.v2000.ScarAdStore;
import com.unity3d.scar.adapter.v2000.ScarAdLoad;
import com.unity3d.scar.adapter.v2000.scarads.ScarAd;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The network adapters over the SDK stand-ins, and their error mappings. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    final List<String> events = new ArrayList<>();
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** A line item's load that records its error instead of tracking it. */
    class Load extends AdapterLoadCallback {
        Load() {
            // All collaborators are null, so the tests read only the loaded and adListener fields
            // and the errors recorded below.
            super(null, 1000, "context", null, null, "placement", 0, null);
        }

        @Override
        public void onError(int code, String message) {
            // Records only the code, so assertions compare "error <code>" strings.
            events.add("error " + code);
        }
    }

    /**
     * Its onError is the initialization error and is recorded as "init error", which keeps it
     * apart from Load's "error".
     */
    class Events implements InterstitialAdCallback, InitializationListener, LoadCallback {
        public void onAdShown() { events.add("shown"); }
        public void onAdImpression() { events.add("impression"); }
        public void onAdClicked() { events.add("clicked"); }
        public void onAdCompleted() { events.add("completed"); }
        public void onAdFailed(AdapterError error, String message) { events.add("failed " + error); }
        public void onInitialized() { events.add("initialized"); }
        public void onError(int code, String message) { events.add("init error " + code); }
        /**
         * Records whether the token is non-empty rather than the token itself, so the expected
         * string stays fixed.
         */
        public void onLoadSuccess(String token) { events.add("token " + !token.isEmpty()); }
        public void onLoadError(int code, String message) { events.add("token error " + code); }
    }

    /**
     * Reads alternating keys and values, and a later equal key overwrites an earlier one. An odd
     * count throws ArrayIndexOutOfBoundsException on the last key.
     */
    static i props(String... keysAndValues) {
        HashMap<String, String> map = new HashMap<>();
        for (int k = 0; k < keysAndValues.length; k += 2) map.put(keysAndValues[k], keysAndValues[k + 1]);
        return new i(20, map, new HashMap<>());
    }

    static void idle() {
        // Runs the tasks already due on the main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void facebookInitialisesAudienceNetworkThenLoadsAndMapsLoadErrors() {
        NetworkInterstitialAd ad = (NetworkInterstitialAd) new FacebookAdFactory(0).createAd(activity, props("placementId", "p", "adm", "bid"));
        Load load = new Load();
        // InterstitialErrorForwarder wraps the Load so the ad's load result reaches it. After
        // idle, the ad itself must be the registered adListener.
        ad.load(new InterstitialErrorForwarder(load, ad));
        idle();
        assertTrue(load.loaded);
        assertSame(ad, load.adListener);
        FacebookInterstitialListener listener = new FacebookInterstitialListener(new InterstitialErrorForwarder(new Load(), ad), 0);
        // A listener with a fresh Load, so only these three errors reach events. Network codes
        // 1001, 1002 and 2001 are expected as adapter codes 1, 5 and 2, in that order.
        for (int code : new int[] {1001, 1002, 2001}) listener.onError(null, new AdError(code, "m"));
        assertEquals(List.of("error 1", "error 5", "error 2"), events);
    }

    @Test
    public void ironSourceNeedsAnAppKeyAndAnActivityThenLoadsAndShows() {
        Events callback = new Events();
        // Initialization with an empty appKey must fail with code 3, which is recorded first.
        new com.facebook.ads.a(20).initialize(activity, new AdapterInitCallback(0, null, callback), props("appKey", ""));
        NetworkInterstitialAd ad = (NetworkInterstitialAd) new IronSourceAdFactory(0).createAd(activity, props("appKey", "key", "instanceId", "7"));
        Load load = new Load();
        ad.load(new InterstitialErrorForwarder(load, ad));
        idle();
        assertTrue(load.loaded);
        // Showing through the Events callback must give shown, impression and completed, in that
        // order.
        ad.show(activity, callback);
        idle();
        // This ad is built from the Application rather than an Activity and has no instanceId, so
        // its load must fail with code 6.
        NetworkInterstitialAd noActivity = (NetworkInterstitialAd) new IronSourceAdFactory(0).createAd(activity.getApplication(), props("appKey", "key"));
        noActivity.load(new InterstitialErrorForwarder(new Load(), noActivity));
        assertEquals(List.of("init error 3", "shown", "impression", "completed", "error 6"), events);
    }

    @Test
    public void unityAdsStartsWithTheGameIdAndGivesItsTokenButNoEmptyOneAndAScarAdRegistersWhenLoaded() {
        Events callback = new Events();
        // Initialization with a gameId must report success once the main looper runs.
        new com.facebook.ads.a(26).initialize(activity, new AdapterInitCallback(0, null, callback), props("gameId", "g"));
        idle();
        // A fetched token must be non-empty, recorded as "token true".
        new com.facebook.ads.a(26).fetchBiddingToken(activity, new b(callback));
        idle();
        // An empty token must become a token error with code 2 instead of being passed on as
        // success.
        new androidx.constraintlayout.core.state.a(new b(callback), 25).onUnityAdsTokenReady("");
        assertEquals(List.of("initialized", "token true", "token error 2"), events);

        ScarAdMetadata metadata = new ScarAdMetadata("placement", "unit");
        ScarAdLoad load = new ScarAdLoad(metadata, new ScarAd(metadata, null), new ScarAdStore());
        // Reporting a load success for this ScarAdLoad must store its ad under the placement id in
        // the ScarAdStore it was given.
        new com.facebook.ads.a(load, 27).onAdLoaded();
        assertSame(load.ad, load.store.ads.get("placement"));
    }

    @Test
    public void adMobRewardedAdShowsThroughItsContentCallbackAndHandsOnTheReward() {
        // The rewarded factory comes from AdMobAdapter, and RewardedLoadCallback forwards the load
        // result to Load.
        NetworkRewardedAd ad = (NetworkRewardedAd) new AdMobAdapter().getRewardedAdFactory().createAd(activity, props("adUnitId", "u"));
        Load load = new Load();
        ad.load(new RewardedLoadCallback(load, ad));
        idle();
        assertTrue(load.loaded);
        ad.show(activity, new RewardedAdShowCallback() {
            public void onAdClicked() { events.add("clicked"); }
            public void onAdCompleted() { events.add("closed"); }
            public void onAdFailedToShow(AdapterError error, String message) { events.add("failed"); }
            public void onAdImpression() { events.add("impression"); }
            public void onAdShown() { events.add("shown"); }
            public void onRewardEarned(NetworkReward reward) { events.add("reward " + reward.getAmount()); }
        });
        idle();
        // onAdCompleted is recorded as "closed". The reward of amount 1 must arrive after the
        // impression and before the close.
        assertEquals(List.of("shown", "impression", "reward 1", "closed"), events);
    }
}
