// Stand-in for the solodroid ads SDK's AdNetwork (an ad service; not served by Maven Central).
// No network: init accepts any non-empty app id; a banner fills its container with a blank view.
package com.solodroid.ads.sdk.format;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdNetwork {
    private static String appId;

    /** Initialises the SDK; false (not initialised) for an empty app id. */
    public static boolean init(Context context, String id) {
        appId = id == null || id.isEmpty() ? null : id;
        return appId != null;
    }

    public static boolean isInitialized() {
        return appId != null;
    }

    /** Loads a banner into the container: a blank ad view, none for an empty unit id or before init. */
    public static void loadBanner(ViewGroup container, String unitId) {
        container.removeAllViews();
        if (!isInitialized() || unitId == null || unitId.isEmpty()) return;
        View blank = new View(container.getContext());
        blank.setContentDescription("ad:" + unitId);
        container.addView(blank, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }
}
