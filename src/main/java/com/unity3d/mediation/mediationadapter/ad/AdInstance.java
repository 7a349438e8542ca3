package com.unity3d.mediation.mediationadapter.ad;

import android.content.Context;

/**
 * One ad loaded by a network adapter.
 */
public interface AdInstance {
    void show(Context context, AdShowRequest showRequest);
}
