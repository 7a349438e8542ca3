// Stand-in for Audience Network's AdViewParentApi (an ad SDK, not served); com.facebook.ads.a implements it.
package com.facebook.ads.internal.api;

import android.content.res.Configuration;

public interface AdViewParentApi {
    void onConfigurationChanged(Configuration newConfig);
}
