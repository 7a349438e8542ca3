// Stand-in for ironSource's IronSource entry point (an ad SDK, not served; no network): init readies the SDK (an
// empty app key leaves it uninitialized, and loads then fail), demand-only loads fill with a blank ad per instance
// id, shows report opened, rewarded (rewarded video) and closed; every callback runs on the main looper.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class IronSource {
    public enum AD_UNIT { INTERSTITIAL, REWARDED_VIDEO }

    private static volatile String biddingData;
    private static volatile ISDemandOnlyInterstitialListener interstitialListener;
    private static volatile ISDemandOnlyRewardedVideoListener rewardedListener;
    private static final Set<String> loaded = ConcurrentHashMap.newKeySet();

    public static void init(Context context, String appKey, InitializationListener listener, AD_UNIT... adUnits) {
        if (TextUtils.isEmpty(appKey)) return;
        if (biddingData == null) biddingData = UUID.randomUUID().toString();
        if (listener != null) post(listener::onInitializationComplete);
    }

    /** The bidding token, null before init. */
    public static String getISDemandOnlyBiddingData() {
        return biddingData;
    }

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener l) {
        interstitialListener = l;
    }

    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener l) {
        rewardedListener = l;
    }

    public static void loadISDemandOnlyInterstitial(Activity activity, String instanceId) {
        ISDemandOnlyInterstitialListener l = interstitialListener;
        IronSourceError error = load("i:", instanceId);
        if (l != null) post(() -> {
            if (error == null) l.onInterstitialAdReady(instanceId);
            else l.onInterstitialAdLoadFailed(instanceId, error);
        });
    }

    /**
     * Ignores adm, unlike ironSource, which loads the ad markup it is given; this loads as if no
     * markup were passed.
     */
    public static void loadISDemandOnlyInterstitialWithAdm(Activity activity, String instanceId, String adm) {
        loadISDemandOnlyInterstitial(activity, instanceId);
    }

    public static void showISDemandOnlyInterstitial(String instanceId) {
        ISDemandOnlyInterstitialListener l = interstitialListener;
        boolean ok = loaded.remove("i:" + instanceId);
        if (l != null) post(() -> {
            if (!ok) {
                l.onInterstitialAdShowFailed(instanceId, noAds());
                return;
            }
            // Nothing is displayed: opened and closed are reported back to back, where ironSource
            // shows a full-screen ad between them.
            l.onInterstitialAdOpened(instanceId);
            l.onInterstitialAdClosed(instanceId);
        });
    }

    public static void loadISDemandOnlyRewardedVideo(Activity activity, String instanceId) {
        ISDemandOnlyRewardedVideoListener l = rewardedListener;
        IronSourceError error = load("r:", instanceId);
        if (l != null) post(() -> {
            if (error == null) l.onRewardedVideoAdLoadSuccess(instanceId);
            else l.onRewardedVideoAdLoadFailed(instanceId, error);
        });
    }

    /**
     * Ignores adm, as the interstitial variant does.
     */
    public static void loadISDemandOnlyRewardedVideoWithAdm(Activity activity, String instanceId, String adm) {
        loadISDemandOnlyRewardedVideo(activity, instanceId);
    }

    public static void showISDemandOnlyRewardedVideo(String instanceId) {
        ISDemandOnlyRewardedVideoListener l = rewardedListener;
        boolean ok = loaded.remove("r:" + instanceId);
        if (l != null) post(() -> {
            if (!ok) {
                l.onRewardedVideoAdShowFailed(instanceId, noAds());
                return;
            }
            l.onRewardedVideoAdOpened(instanceId);
            l.onRewardedVideoAdRewarded(instanceId);
            l.onRewardedVideoAdClosed(instanceId);
        });
    }

    private static IronSourceError load(String unit, String instanceId) {
        if (biddingData == null) return new IronSourceError(IronSourceError.ERROR_CODE_INIT_FAILED, "Init failed");
        if (TextUtils.isEmpty(instanceId)) return new IronSourceError(IronSourceError.ERROR_CODE_GENERIC, "Missing instance id");
        // Nothing is fetched: a load succeeds at once once init has run and the instance id is not
        // empty, unlike ironSource, which requests an ad over the network.
        loaded.add(unit + instanceId);
        return null;
    }

    private static IronSourceError noAds() {
        return new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show");
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
