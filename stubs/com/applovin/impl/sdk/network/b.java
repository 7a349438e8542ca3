// Stand-in for AppLovin's obfuscated postback service (an ad SDK, not served; no network): f, run on the main
// looper (androidx.room.e kind 4), reports a postback as sent to its listener.
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

public class b {
    public static void f(b service, d request, AppLovinPostbackListener listener) {
        if (listener != null) listener.onPostbackSuccess(request.a);
    }
}
