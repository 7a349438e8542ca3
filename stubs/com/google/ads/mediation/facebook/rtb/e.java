// Stand-in for the AdMob Facebook adapter's native ad (R8 `e`): an ad service.
package com.google.ads.mediation.facebook.rtb;

import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

/** A mediated Facebook native ad; d is the AdMob callback it reports video events to, set once it loads. */
public class e {
    public MediationNativeAdCallback d;
}
