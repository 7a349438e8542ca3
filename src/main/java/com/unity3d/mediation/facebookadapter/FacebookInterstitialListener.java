/*
 * Turns Audience Network interstitial callbacks into mediation callbacks for either phase of an
 * ad. In load mode the delegate is used as an InterstitialErrorForwarder. A loaded ad marks its
 * waterfall loaded, hands it the forwarder's interstitialListener and counts down its latch, and
 * an error is sent on with a mapped integer type. In show mode the delegate is used as an
 * InterstitialAdWrapper and receives display, dismissal, click, impression and show errors. The
 * delegate must match the kind, or the cast throws ClassCastException.
 */
package com.unity3d.mediation.facebookadapter;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.unity3d.mediation.InterstitialAdWrapper;
import com.unity3d.mediation.InterstitialErrorForwarder;
import com.unity3d.mediation.facebookadapter.facebook.FacebookErrorFormatter;
import com.unity3d.mediation.mediationadapter.errors.NetworkShowError;

public final class FacebookInterstitialListener implements InterstitialAdListener {
    // 0 forwards load results, any other value forwards show events
    public final int listenerKind;
    /**
     * Typed Object so one field can hold either delegate; each handler casts it according to
     * listenerKind.
     */
    public final Object delegate;

    public FacebookInterstitialListener(Object delegate, int listenerKind){
        this.listenerKind = listenerKind;
        this.delegate = delegate;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        switch(listenerKind) {
            case 0:
                break;
            default:
                ((InterstitialAdWrapper) delegate).onAdShown();
        }
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        switch(listenerKind) {
            case 0:
                break;
            default:
                ((InterstitialAdWrapper) delegate).onAdCompleted();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        switch (listenerKind) {
            case 0:
                // Error code 1001 maps to type 1 and 1002 to type 5. Any other code, for example
                // 2000, keeps the default 2.
                int errorType = 2;
                switch (adError.getErrorCode()) {
                    case 1001:
                        errorType = 1;
                        break;
                    case 1002:
                        errorType = 5;
                        break;
                }
                ((InterstitialErrorForwarder) delegate).onError(errorType, FacebookErrorFormatter.format(adError));
                break;
            default:
                // Only code 1001 becomes AD_NOT_LOADED; every other code is reported as
                // AD_NETWORK_ERROR.
                NetworkShowError aderror = NetworkShowError.AD_NETWORK_ERROR;
                switch (adError.getErrorCode()) {
                    case 1001:
                        aderror = NetworkShowError.AD_NOT_LOADED;
                        break;
                }
                ((InterstitialAdWrapper) delegate).onAdFailed(aderror, FacebookErrorFormatter.format(adError));
                break;
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // There is no default branch, so a load reported to a show-mode listener is ignored.
        switch(listenerKind) {
            case 0:
                InterstitialErrorForwarder errorForwarder = (InterstitialErrorForwarder)delegate;
                // loaded and adListener are set before countDown, so a thread released by the
                // latch sees both already set.
                errorForwarder.waterfall.loaded = true;
                errorForwarder.waterfall.adListener = errorForwarder.interstitialListener;
                errorForwarder.waterfall.latch.countDown();
                break;
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        switch(listenerKind) {
            case 0:
                break;
            default:
                ((InterstitialAdWrapper) delegate).onAdClicked();
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        switch(listenerKind) {
            case 0:
                break;
            default:
                ((InterstitialAdWrapper) delegate).onAdImpression();
        }
    }
}
