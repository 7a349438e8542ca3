// Stand-in for the solodroid ads SDK's rewarded ad (an ad service; not served by Maven Central).
// Shows a blank ad on the main looper: reports the reward (not on an empty unit id), then the dismissal.
package com.solodroid.ads.sdk.format;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.solodroid.ads.sdk.util.c;
import com.solodroid.ads.sdk.util.d;

public class RewardedAd {
    public static void show(Activity activity, String unitId, d onRewarded, c onDismissed) {
        boolean filled = AdNetwork.isInitialized() && unitId != null && !unitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filled) onRewarded.a();
            onDismissed.b();
        });
    }
}
