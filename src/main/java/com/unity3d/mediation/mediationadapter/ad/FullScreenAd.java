package com.unity3d.mediation.mediationadapter.ad;

import android.content.Context;

/**
 * A network interstitial or rewarded ad. The adapters name show and load in one of two ways (show
 * or showAd, load or loadAd): each implementer overrides one of each pair, and the other calls it.
 * An adapter overrides getPlacementId or getAdMarkup; the other gives null.
 */
public interface FullScreenAd extends AdInstance {
    default String getPlacementId() {
        return null;
    }

    default String getAdMarkup() {
        return null;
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
