package com.midetec.wallpaper.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.solodroid.ads.sdk.format.AdNetwork;
import com.solodroid.ads.sdk.format.AppOpenAd;
import com.solodroid.ads.sdk.format.InterstitialAd;
import com.solodroid.ads.sdk.format.RewardedAd;
import com.solodroid.ads.sdk.util.b;
import com.solodroid.ads.sdk.util.c;
import com.solodroid.ads.sdk.util.d;
import com.solodroid.ads.sdk.util.e;

/** The app's ads, through the solodroid ads SDK, with the ad ids of the data file's config. */
public final class AdsManager {
    private AdsManager() {
    }

    private static String id(Activity activity, String name) {
        org.json.JSONObject ads = DataLoader.config(activity).optJSONObject("ads");
        return ads == null ? "" : ads.optString(name);
    }

    /** Initialises the SDK, then calls onComplete on the main thread (also when it could not start). */
    public static void init(Activity activity, OnCompleteListener onComplete) {
        AdNetwork.init(activity, id(activity, "app_id"));
        new Handler(Looper.getMainLooper()).post(onComplete::onComplete);
    }

    public static void showAppOpenAd(Activity activity, e onComplete) {
        AppOpenAd.show(activity, id(activity, "app_open"), onComplete);
    }

    public static void showInterstitial(Activity activity, b onDismissed) {
        InterstitialAd.show(activity, id(activity, "interstitial"), onDismissed);
    }

    public static void showRewarded(Activity activity, d onRewarded, c onDismissed) {
        RewardedAd.show(activity, id(activity, "rewarded"), onRewarded, onDismissed);
    }

    public static void loadBanner(Activity activity, ViewGroup container) {
        AdNetwork.loadBanner(container, id(activity, "banner"));
    }
}
