// Stand-in for AppLovin's AppLovinPostbackListener (an ad SDK, not served).
package com.applovin.sdk;

public interface AppLovinPostbackListener {
    void onPostbackSuccess(String url);
}
