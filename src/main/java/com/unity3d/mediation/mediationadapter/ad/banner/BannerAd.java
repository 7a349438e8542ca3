package com.unity3d.mediation.mediationadapter.ad.banner;

import com.unity3d.mediation.BannerClickListener;

/**
 * A loaded network banner. setListener hands its view to the listener once it can be shown.
 */
public interface BannerAd extends a {
    /** What the network tells of the ad, for the banner's AdData. */
    Object getAdInfo();

    void setListener(BannerClickListener listener);
}
