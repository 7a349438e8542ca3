package com.unity3d.mediation.mediationadapter;

import android.content.Context;
import android.support.v4.media.i;

import com.google.android.datatransport.cct.b;
import com.unity3d.mediation.applovinadapter.AdapterInitCallback;

/**
 * The short-name form of {@link AdLoader} that com.facebook.ads.a implements: a(..) fetches the
 * bidding token (loadAd), b(..) initializes the network SDK (showAd).
 */
public interface d extends AdLoader {
    void a(Context context, b tokenCallback);

    void b(Context context, AdapterInitCallback initCallback, i adProperties);

    @Override
    default void loadAd(Context context, b tokenCallback) {
        a(context, tokenCallback);
    }

    @Override
    default void showAd(Context context, AdapterInitCallback initCallback, i adProperties) {
        b(context, initCallback, adProperties);
    }
}
