// Stand-in for Unity Ads' UnityAds entry point (an ad SDK, not served; no network): initialize marks the SDK ready
// (an empty game id fails with INVALID_ARGUMENT); every callback runs on the main looper. Nothing in
// the project loads or shows a Unity ad, so both are left out.
package com.unity3d.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.unity3d.services.core.properties.SdkProperties;
import java.util.UUID;

public final class UnityAds {
    public enum UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT }

    public enum UnityAdsLoadError { }

    private static volatile String token;

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        if (TextUtils.isEmpty(gameId)) {
            post(() -> SdkProperties.a(listener, UnityAdsInitializationError.INVALID_ARGUMENT, "Empty game id"));
            return;
        }
        if (token == null) token = UUID.randomUUID().toString();
        if (listener != null) post(listener::onInitializationComplete);
    }

    public static boolean isInitialized() {
        return token != null;
    }

    /** The header-bidding token, null before initialization. */
    public static void getToken(IUnityAdsTokenListener listener) {
        String t = token;
        post(() -> listener.onUnityAdsTokenReady(t));
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
