/*
 * Rewarded counterpart of the interstitial wrapper with the same checks and flow. It loads and
 * shows through IronSourceRewardedLoader, and it passes 3 instead of 2 to AdapterInitCallback when
 * initialization must come first.
 */
package com.unity3d.mediation.ironsourceadapter;

import android.app.Activity;
import android.content.Context;

import com.google.android.datatransport.runtime.firebase.transport.a;
import com.unity3d.mediation.RewardedLoadCallback;
import com.unity3d.mediation.applovinadapter.AdapterInitCallback;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceManager;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceRewardedBase;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceRewardedLoader;
import com.unity3d.mediation.mediationadapter.ad.AdLoadRequest;
import com.unity3d.mediation.mediationadapter.ad.AdShowRequest;
import com.unity3d.mediation.mediationadapter.ad.rewarded.NetworkRewardedAd;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdShowCallback;

public final class IronSourceRewardedAd implements NetworkRewardedAd {
    public final IronSourceAdFactory factory;
    public final Context context;
    /**
     * Typed as IronSourceRewardedBase, but the only assignment is the IronSourceRewardedLoader
     * given to the constructor, which is why load and show can cast it.
     */
    public final IronSourceRewardedBase ironSourceAd;
    public final String adMarkup;
    public final a adData;

    public IronSourceRewardedAd(
        IronSourceAdFactory factory,
        Context context,
        IronSourceRewardedLoader ironSourceAd,
        String adMarkup,
        a adData
    ) {
        this.factory = factory;
        this.context = context;
        this.ironSourceAd = ironSourceAd;
        this.adMarkup = adMarkup;
        this.adData = adData;
    }

    /**
     * Gives the string in adData.d, the value the factory built the loader from, not the "adm"
     * string kept in adMarkup.
     */
    @Override
    public String getAdMarkup() {
        return (String) adData.d;
    }

    @Override
    public void showAd(Context context, AdShowRequest adRequest) {
        // Casting the request to RewardedAdShowCallback throws ClassCastException for any other
        // request type.
        RewardedAdShowCallback showAdCallback = (RewardedAdShowCallback) adRequest;
        ((IronSourceRewardedLoader) ironSourceAd).show(showAdCallback);
    }

    @Override
    public void loadAd(AdLoadRequest adLoadRequest) {
        RewardedLoadCallback loadCallback = (RewardedLoadCallback) adLoadRequest;

        final String contextErrorMessage = "IronSource requires an activity context for its ad load operation";
        // A non-Activity context ends the load with code 6 before the manager is touched.
        if (!(context instanceof Activity)) {
            loadCallback.onError(6, contextErrorMessage);
            return;
        }

        IronSourceManager adMan = (IronSourceManager) factory.ironSourceConfig;
        // The flag lives on the shared manager singleton, so its state is common to ads from every
        // factory. When it is true, the load goes straight to the loader with the Activity and
        // markup.
        if (adMan.initialized) {
            ((IronSourceRewardedLoader) this.ironSourceAd).load((Activity) context, loadCallback, adMarkup);
            return;
        }

        // Initialize ironSource first; the callback continues the load afterwards
        adMan.initialize(context.getApplicationContext(), adData, new AdapterInitCallback( 3, this, loadCallback));
    }
}
