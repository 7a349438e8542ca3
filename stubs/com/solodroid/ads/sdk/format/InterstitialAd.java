// Stand-in for the solodroid ads SDK's interstitial ad (an ad service; not served by Maven Central).
// Whatever the unit id, reports on the main looper that the ad closed; nothing is shown.
package com.solodroid.ads.sdk.format;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.solodroid.ads.sdk.util.b;

public class InterstitialAd {
    public static void show(Activity activity, String unitId, b onDismissed) {
        new Handler(Looper.getMainLooper()).post(onDismissed::a);
    }
}
