// Stand-in for the solodroid ads SDK's app-open ad (an ad service; not served by Maven Central).
// Whatever the unit id, reports on the main looper that the ad is done; nothing is shown.
package com.solodroid.ads.sdk.format;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.solodroid.ads.sdk.util.e;

public class AppOpenAd {
    public static void show(Activity activity, String unitId, e onShowAdComplete) {
        new Handler(Looper.getMainLooper()).post(onShowAdComplete::a);
    }
}
