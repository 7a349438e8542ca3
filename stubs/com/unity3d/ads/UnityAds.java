// Stand-in for Unity Ads' UnityAds entry point (an ad SDK, not served; no network): initialize marks the SDK ready
// (an empty game id fails with INVALID_ARGUMENT) and loads fill with a blank ad; every callback
// runs on the main looper. Nothing in the project shows a Unity ad, so show is left out.
package com.unity3d.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.core.properties.SdkProperties;
import java.util.UUID;

public final class UnityAds {
    public enum UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT, AD_BLOCKER_DETECTED }

    public enum UnityAdsLoadError { INITIALIZE_FAILED, INTERNAL_ERROR, INVALID_ARGUMENT, NO_FILL, TIMEOUT }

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

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        LoadOperationState state = new LoadOperationState(placementId, listener);
        if (!isInitialized()) {
            post(() -> LoadOperationState.b(state, UnityAdsLoadError.INITIALIZE_FAILED, "Unity Ads is not initialized"));
        } else if (TextUtils.isEmpty(placementId)) {
            post(() -> LoadOperationState.b(state, UnityAdsLoadError.INVALID_ARGUMENT, "Empty placement id"));
        } else if (listener != null) {
            post(() -> listener.onUnityAdsAdLoaded(placementId));
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
