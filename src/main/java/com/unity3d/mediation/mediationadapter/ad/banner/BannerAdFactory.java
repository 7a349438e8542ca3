/*
 * Builds a network banner for the activity, at the given size, from the ad's properties.
 */
package com.unity3d.mediation.mediationadapter.ad.banner;

import android.app.Activity;
import android.support.v4.media.i;
import android.util.Size;

/**
 * Creates a network's banners.
 */
public interface BannerAdFactory {
    BannerAd createAd(Activity activity, Size size, i adProperties);
}
