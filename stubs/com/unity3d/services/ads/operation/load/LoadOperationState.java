// Stand-in for Unity Ads' LoadOperationState (an ad SDK, not served): nothing loads, so b (androidx.room.e
// kind 21) has no listener to tell.
package com.unity3d.services.ads.operation.load;

import com.unity3d.ads.UnityAds;

public class LoadOperationState {
    public static void b(LoadOperationState state, UnityAds.UnityAdsLoadError error, String message) {
    }
}
