// Stand-in for ironSource's obfuscated native-ad holder (an ad SDK, not served): G, run on the main looper
// (androidx.room.e kind 10), keeps a loaded native ad's data and view binder.
package com.ironsource;

import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;

public class ma {
    public AdapterNativeAdData a;
    public AdapterNativeAdViewBinder b;

    public void G(AdapterNativeAdData adData, AdapterNativeAdViewBinder viewBinder) {
        a = adData;
        b = viewBinder;
    }
}
