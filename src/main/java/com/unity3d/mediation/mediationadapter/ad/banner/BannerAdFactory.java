package com.unity3d.mediation.mediationadapter.ad.banner;

/**
 * Creates a network's banners (c gives a BannerAd).
 */
public interface BannerAdFactory extends b {
}
