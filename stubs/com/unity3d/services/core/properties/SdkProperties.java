// Stand-in for Unity Ads' SdkProperties (an ad SDK, not served): a, run on the main looper (androidx.room.e kind 22,
// UnityAds.initialize), reports an init failure.
package com.unity3d.services.core.properties;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public class SdkProperties {
    public static void a(IUnityAdsInitializationListener listener, UnityAds.UnityAdsInitializationError error, String message) {
        if (listener != null) listener.onInitializationFailed(error, message);
    }
}
