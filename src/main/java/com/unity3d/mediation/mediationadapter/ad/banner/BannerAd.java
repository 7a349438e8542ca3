package com.unity3d.mediation.mediationadapter.ad.banner;

import com.unity3d.mediation.BannerClickListener;

/**
 * A loaded network banner. load(listener) loads it and reports the outcome, and later clicks, to
 * the listener; setListener hands its view to the listener once it can be shown.
 */
public interface BannerAd {
    void load(com.google.android.datatransport.cct.b listener);

    /** What the network tells of the ad, for the banner's AdData. */
    Object getAdInfo();

    void setListener(BannerClickListener listener);
}
