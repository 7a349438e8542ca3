// Stand-in for AdMob's MediationNativeAdCallback: an ad service, stood in for without network code.
package com.google.android.gms.ads.mediation;

/** What a mediated native ad tells AdMob about its video. */
public interface MediationNativeAdCallback {
    void onVideoComplete();
}
