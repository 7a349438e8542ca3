/*
 * Maps an AdNetwork to a newly created bundled adapter. For the kind given at construction, it
 * also wraps that adapter's interstitial or rewarded factory for the waterfall loader. Kind 22
 * selects interstitial and any other kind selects rewarded; getAdapterClass reports the matching
 * factory type. A null or unbundled network, or a missing factory, raises
 * IllegalArgumentException.
 */
package com.unity3d.mediation;

import android.app.Activity;
import com.unity3d.mediation.admobadapter.AdMobAdapter;
import com.unity3d.mediation.facebookadapter.FacebookAdapter;
import com.unity3d.mediation.ironsourceadapter.IronSourceAdapter;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdapter;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdFactory;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdFactory;
import com.unity3d.mediation.waterfallservice.AdapterProvider;

/**
 * The loader context of an interstitial (kind 22) or rewarded (any other kind) ad unit: it gives
 * a.java the bundled network adapter's factory for a line item's network.
 */
public final class BundledAdapterProvider implements AdapterProvider {
    public final Activity activity;
    public final int kind;

    public BundledAdapterProvider(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** The bundled adapter of a network, or IllegalArgumentException when none is bundled. */
    public static MediationAdapter adapterFor(AdNetwork adNetwork) {
        // A switch on a null enum would throw NullPointerException. Rejecting null first keeps the
        // same exception type used for an unbundled network.
        if (adNetwork == null) {
            throw new IllegalArgumentException("No adapter for a null network.");
        }
        switch (adNetwork) {
            case FACEBOOK:
                // Each call creates a new adapter instance; nothing is cached.
                return new FacebookAdapter();
            case IRONSOURCE:
                return new IronSourceAdapter();
            case ADMOB:
                return new AdMobAdapter();
            default:
                throw new IllegalArgumentException("No adapter is bundled for " + adNetwork.name() + ".");
        }
    }

    @Override
    public androidx.privacysandbox.ads.adservices.java.internal.a createAdapter(AdNetwork adNetwork) {
        MediationAdapter adapter = adapterFor(adNetwork);
        // For example, kind 22 with ADMOB takes AdMobAdapter's interstitial factory, while kind 5
        // takes its rewarded one.
        Object factory = kind == 22 ? adapter.getInterstitialAdFactory() : adapter.getRewardedAdFactory();
        if (factory == null) {
            throw new IllegalArgumentException(adNetwork.name() + " has no factory for this ad format.");
        }
        // The kind and this provider are passed into the wrapper along with the factory.
        return new androidx.privacysandbox.ads.adservices.java.internal.a(kind, this, factory);
    }

    @Override
    public Class<?> getAdapterClass() {
        return kind == 22 ? InterstitialAdFactory.class : RewardedAdFactory.class;
    }
}
