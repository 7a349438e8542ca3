/*
 * Runs the mediation SDK end to end against a MediationBackend whose url is placed under
 * MediationCore.BACKEND_SETTING. Initialization, loading interstitial, rewarded and banner units,
 * and showing the first two then follow in order, each step waiting for its callback by name.
 * Every listener reports through print, which echoes the callback and adds it to callbacks, where
 * waitFor polls for it. At the end the messages the backend recorded are printed and the backend
 * is stopped.
 */
package com.unity3d.mediation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.unity3d.mediation.ad.AdLoadListener;
import com.unity3d.mediation.backend.MediationBackend;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.SdkInitializationError;
import com.unity3d.mediation.errors.ShowError;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The mediation SDK as an app uses it, against the backend stand-in: initialize, load and show an
 * interstitial and a rewarded ad unit, load a banner; prints each callback and what the backend recorded.
 * Run: mvn -q test -Dtest=MediationExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class MediationExample {
    /**
     * Written from SDK callbacks and read by waitFor between looper idles; the copy-on-write list
     * lets an add and a read overlap without locking.
     */
    private final List<String> callbacks = new CopyOnWriteArrayList<>();

    @Test
    public void run() throws Exception {
        MediationBackend backend = new MediationBackend("mediation-backend.properties");
        // Set before initialize so the SDK sends its requests to this backend.
        System.setProperty(MediationCore.BACKEND_SETTING, backend.url());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Impression data may be null, so its network name is read only when present.
        ImpressionEventPublisher.subscribe((adUnitId, data) -> print("impression of " + adUnitId + " by " + (data == null ? null : data.networkName)));

        MediationCore.initialize(activity, new InitConfig("stand-in-game", new IInitializationListener() {
            public void onInitializationComplete() { print("initialization complete"); }
            public void onInitializationFailed(SdkInitializationError error, String msg) { print("initialization failed " + error + ": " + msg); }
        }));
        // Loading begins only after initialization has completed.
        waitFor("initialization complete");

        InterstitialAd interstitial = new InterstitialAd(activity, "Interstitial_Android");
        RewardedAd rewarded = new RewardedAd(activity, "Rewarded_Android");
        // Both loads are started before waiting, so they run at the same time.
        interstitial.load(loadListener("interstitial"));
        rewarded.load(loadListener("rewarded"));
        waitFor("interstitial loaded");
        waitFor("rewarded loaded");
        BannerAdView banner = new BannerAdView(activity, "Banner_Android", new BannerAdViewSize(320, 50));
        banner.setListener(new IBannerAdViewListener() {
            public void onBannerAdViewLoaded(BannerAdView view) { print("banner loaded"); }
            public void onBannerAdViewFailedLoad(BannerAdView view, LoadError error, String msg) { print("banner load failed " + error + ": " + msg); }
            public void onBannerAdViewClicked(BannerAdView view) { print("banner clicked"); }
        });
        banner.load();
        waitFor("banner loaded");

        interstitial.show(new IInterstitialAdShowListener() {
            public void onInterstitialShowed(InterstitialAd ad) { print("interstitial showed"); }
            public void onInterstitialClicked(InterstitialAd ad) { print("interstitial clicked"); }
            public void onInterstitialClosed(InterstitialAd ad) { print("interstitial closed"); }
            public void onInterstitialFailedShow(InterstitialAd ad, ShowError error, String msg) { print("interstitial show failed " + error + ": " + msg); }
        });
        RewardedAdShowOptions options = new RewardedAdShowOptions();
        options.s2SRedeemData = new RewardedAdShowOptions.S2SRedeemData("example-user", "example-data");
        rewarded.show(new IRewardedAdShowListener() {
            public void onRewardedShowed(RewardedAd ad) { print("rewarded showed"); }
            public void onRewardedClicked(RewardedAd ad) { print("rewarded clicked"); }
            public void onRewardedClosed(RewardedAd ad) { print("rewarded closed"); }
            public void onRewardedFailedShow(RewardedAd ad, ShowError error, String msg) { print("rewarded show failed " + error + ": " + msg); }
            public void onUserRewarded(RewardedAd ad, IReward reward) { print("rewarded: " + reward.getAmount() + " " + reward.getType()); }
        }, options);
        waitFor("interstitial closed");
        waitFor("rewarded closed");
        // Gives tracking sent after the closes a second to reach the backend before its record is
        // printed.
        Thread.sleep(1000);

        System.out.println("\nThe backend stand-in recorded:");
        backend.recorded.forEach(System.out::println);
        backend.stop();
    }

    private AdLoadListener loadListener(String name) {
        return new AdLoadListener() {
            public void onLoaded() { print(name + " loaded"); }
            public void onLoadFailed(LoadError error, String message) { print(name + " load failed " + error + ": " + message); }
        };
    }

    private void print(String callback) {
        callbacks.add(callback);
        System.out.println(callback);
    }

    /**
     * Polls at most 1000 times with a 10 ms sleep, about ten seconds plus idle time. Each round
     * runs posted main-looper work so callbacks delivered there can fire. On timeout it returns
     * without failing, so a missing callback shows only as absent output and the later steps still
     * run.
     */
    private void waitFor(String callback) throws InterruptedException {
        for (int i = 0; i < 1000 && !callbacks.contains(callback); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
