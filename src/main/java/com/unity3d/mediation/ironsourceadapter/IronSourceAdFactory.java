/*
 * Builds ironSource interstitial or rewarded ad objects from one factory class, choosing the kind
 * by the int given at construction. createAd gets adData from a.b on the passed properties and
 * builds a loader from the string in adData.d. It also takes the string h returns for "adm", then
 * passes these and this factory to the ad object. That ad later reaches the shared
 * IronSourceManager through ironSourceConfig to load.
 */
package com.unity3d.mediation.ironsourceadapter;

import android.content.Context;
import android.support.v4.media.i;

import com.google.android.datatransport.runtime.firebase.transport.a;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceConfig;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceInterstitialLoader;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceManager;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceRewardedLoader;
import com.unity3d.mediation.mediationadapter.ad.AdInstance;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdFactory;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdFactory;

public final class IronSourceAdFactory implements InterstitialAdFactory, RewardedAdFactory {

    // 0 creates interstitial ads, any other value rewarded ads
    public final int adType;
    /**
     * Both constructor branches set this to the IronSourceManager singleton; the ad classes cast
     * it back to IronSourceManager to check and start initialization.
     */
    public final IronSourceConfig ironSourceConfig;

    public IronSourceAdFactory(int i) {
        this.adType = i;
        switch (i) {
            case 0:
                IronSourceManager ism = IronSourceManager.INSTANCE;
                ironSourceConfig = ism;
                break;
            default:
                IronSourceManager ism2 = IronSourceManager.INSTANCE;
                ironSourceConfig = ism2;
        }
    }

    @Override
    public AdInstance createAd(Context context, i adproperties) {
        // For example, a factory built with 0 returns an IronSourceInterstitialAd, and one built
        // with 1 or -5 returns an IronSourceRewardedAd.
        switch (adType) {
            case 0: {
                a adData = a.b(adproperties);
                String adMarkup = adproperties.h("adm");
                IronSourceInterstitialLoader ironSourceInterstitialLoader = new IronSourceInterstitialLoader((String) adData.d);
                return new IronSourceInterstitialAd(this, context, ironSourceInterstitialLoader, adMarkup, adData);
            }
            default: {
                a adData = a.b(adproperties);
                String adMarkup = adproperties.h("adm");
                IronSourceRewardedLoader ironSourceRewardedLoader = new IronSourceRewardedLoader((String) adData.d);
                return new IronSourceRewardedAd(this, context, ironSourceRewardedLoader, adMarkup, adData);
            }
        }
    }
}
