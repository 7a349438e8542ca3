package com.unity3d.mediation.mediationadapter.ad.rewarded;

import android.content.Context;

import com.unity3d.mediation.mediationadapter.ad.AdInstance;
import com.unity3d.mediation.mediationadapter.ad.AdLoadRequest;
import com.unity3d.mediation.mediationadapter.ad.AdShowRequest;

/**
 * A network rewarded ad, with the same member pairs as InterstitialAd2: each implementer
 * overrides one of each pair, and the other calls it.
 */
public interface RewardedAd2 extends AdInstance, b {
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

    @Override
    default void c(AdLoadRequest loadRequest) {
        load(loadRequest);
    }
}
