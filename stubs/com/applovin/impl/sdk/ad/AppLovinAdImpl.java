// Stand-in for AppLovin's AppLovinAdImpl (an ad SDK, not served): b is the string lookup on the ad's data that
// the privacysandbox...internal.a kind 1 Function applies.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.wl;

public class AppLovinAdImpl {
    public static Object b(String key, String fallback, wl ad) {
        return ad.a.optString(key, fallback);
    }
}
