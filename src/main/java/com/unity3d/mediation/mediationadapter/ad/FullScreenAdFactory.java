package com.unity3d.mediation.mediationadapter.ad;

import android.content.Context;
import android.support.v4.media.i;

/**
 * Creates a network's interstitial or rewarded ads: the interstitial and rewarded factories share
 * it, so a factory serving both kinds has one createAd.
 */
public interface FullScreenAdFactory {
    AdInstance createAd(Context context, i adProperties);
}
