package com.unity3d.mediation.mediationadapter.ad.banner;

import android.app.Activity;
import android.support.v4.media.i;
import android.util.Size;

/**
 * A banner factory under the short name the adapter load (privacysandbox a, kind 23) uses.
 */
public interface b {
    a c(Activity activity, Size size, i adProperties);
}
