package com.unity3d.mediation.mediationadapter.ad;

import android.content.Context;

/**
 * A network interstitial or rewarded ad. The adapters name each of the three members in one of two
 * ways (getPlacementId or getAdMarkup, show or showAd, load or loadAd): each implementer overrides
 * one of each pair, and the other calls it.
 */
public interface FullScreenAd extends AdInstance {
    default String getPlacementId() {
        return getAdMarkup();
    }

    default String getAdMarkup() {
        return getPlacementId();
    }

    @Override
    default void show(Context context, AdShowRequest showRequest) {
        showAd(context, showRequest);
    }

    default void showAd(Context context, AdShowRequest showRequest) {
        show(context, showRequest);
    }

    default void load(AdLoadRequest loadRequest) {
        loadAd(loadRequest);
    }

    default void loadAd(AdLoadRequest loadRequest) {
        load(loadRequest);
    }
}
