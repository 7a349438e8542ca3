// Stand-in for Unity Ads' LoadOperationState (an ad SDK, not served): one load's placement and listener; b, run on
// the main looper (androidx.room.e kind 21, UnityAds.load), reports its failure.
package com.unity3d.services.ads.operation.load;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public class LoadOperationState {
    public final String placementId;
    public final IUnityAdsLoadListener listener;

    public LoadOperationState(String placementId, IUnityAdsLoadListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void b(LoadOperationState state, UnityAds.UnityAdsLoadError error, String message) {
        if (state != null && state.listener != null) state.listener.onUnityAdsFailedToLoad(state.placementId, error, message);
    }
}
