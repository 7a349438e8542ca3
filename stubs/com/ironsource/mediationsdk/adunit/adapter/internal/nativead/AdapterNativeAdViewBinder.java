// Stand-in for ironSource's AdapterNativeAdViewBinder (an ad SDK, not served): binds a native ad to its view; callers use the type only.
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

public abstract class AdapterNativeAdViewBinder {
}
