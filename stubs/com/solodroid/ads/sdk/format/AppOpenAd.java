// Stand-in for the solodroid ads SDK's app-open ad (an ad service; not served by Maven Central).
// Shows a blank ad (none for an empty unit id) and reports on the main looper that it is done.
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
