// Stand-in for AdMob's AdLoadCallback: an ad service, stood in for without network code.
package com.google.android.gms.ads;

/** The outcome of a full-screen ad load. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
