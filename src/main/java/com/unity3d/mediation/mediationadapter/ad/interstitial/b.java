package com.unity3d.mediation.mediationadapter.ad.interstitial;

import android.app.Activity;
import android.content.Context;
import android.support.v4.media.i;

import com.unity3d.mediation.mediationadapter.ad.AdInstance;

/**
 * An ad factory under the short name the adapter load (privacysandbox a) uses: d(activity,
 * properties) creates the ad through createAd. The rewarded factory shares it (rewarded.c), so a
 * factory serving both kinds has one d.
 */
public interface b {
    AdInstance createAd(Context context, i adProperties);

    default Object d(Activity activity, i adProperties) {
        return createAd(activity, adProperties);
    }
}
