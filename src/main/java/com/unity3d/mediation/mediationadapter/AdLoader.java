package com.unity3d.mediation.mediationadapter;

import android.content.Context;
import android.support.v4.media.i;

import com.google.android.datatransport.cct.b;
import com.unity3d.mediation.applovinadapter.AdapterInitCallback;

/**
 * Optional loader an adapter may expose: initialize starts the network SDK, fetchBiddingToken
 * gives its header-bidding token. MediationAdapter.getAdLoader returns null unless overridden.
 */
public interface AdLoader {
    void initialize(
        Context context,
        AdapterInitCallback callback,
        i adProperties
    );
    void fetchBiddingToken(
        Context context,
        b tokenCallback
    );
}
