// Stand-in for AdMob's InterstitialAdLoadCallback: an ad service, stood in for without network code.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
