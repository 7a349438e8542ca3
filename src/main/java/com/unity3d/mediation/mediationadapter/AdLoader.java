package com.unity3d.mediation.mediationadapter;

import android.content.Context;
import android.support.v4.media.i;

import com.google.android.datatransport.cct.b;
import com.unity3d.mediation.applovinadapter.AdapterInitCallback;

/**
 * Optional loader an adapter may expose; MediationAdapter.getAdLoader returns null unless
 * overridden.
 */
public interface AdLoader {
    void showAd(
        Context context,
        AdapterInitCallback callback,
        i adProperties
    );
    void loadAd(
        Context context,
        b adProperties
    );
}
