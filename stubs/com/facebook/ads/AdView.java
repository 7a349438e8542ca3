// Stand-in for Audience Network's banner AdView (an ad SDK, not served): com.facebook.ads.a, its AdViewParentApi,
// calls access$001 to reach the view's own (super) onConfigurationChanged.
package com.facebook.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    public AdView(Context context) {
        super(context);
    }

    public static void access$001(AdView adView, Configuration newConfig) {
        adView.parentConfigurationChanged(newConfig);
    }

    private void parentConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
