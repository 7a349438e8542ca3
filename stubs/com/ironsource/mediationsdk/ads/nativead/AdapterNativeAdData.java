// Stand-in for ironSource's AdapterNativeAdData (an ad SDK, not served): the loaded native ad's data; callers use the type only.
package com.ironsource.mediationsdk.ads.nativead;

public abstract class AdapterNativeAdData {
}
