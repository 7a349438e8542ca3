package com.unity3d.mediation.unityadsadapter.unity;

import android.content.Context;
import android.support.v4.media.i;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MetaData;
import com.unity3d.mediation.ironsourceadapter.IronSourceInitListener;
import com.unity3d.mediation.mediationadapter.privacy.ConsentStatus;
import com.unity3d.mediation.mediationadapter.privacy.PrivacyLaw;

import java.util.Map;

/**
 * Starts Unity Ads for the Unity adapter (com.facebook.ads.a's loader of kind 26): applyPrivacyConsent
 * passes on the consent answers, isTestMode reads the line item's test mode, initialize starts it.
 */
public final class UnityAdsInitializer {
    public static final UnityAdsInitializer INSTANCE = new UnityAdsInitializer();

    private UnityAdsInitializer() {
    }

    /** Passes the GDPR and CCPA answers on to Unity Ads; an undefined answer is not passed. */
    public void applyPrivacyConsent(Context context, i adProperties) {
        if (!(adProperties.d_3 instanceof Map)) {
            return;
        }
        Map<?, ?> privacy = (Map<?, ?>) adProperties.d_3;
        MetaData metaData = new MetaData(context);
        for (Map.Entry<?, ?> entry : privacy.entrySet()) {
            String key = entry.getKey() == PrivacyLaw.GDPR ? "gdpr.consent" : entry.getKey() == PrivacyLaw.CCPA ? "privacy.consent" : null;
            if (key != null && entry.getValue() != ConsentStatus.UNDEFINED) {
                metaData.set(key, entry.getValue() == ConsentStatus.ALLOWED);
            }
        }
        metaData.commit();
    }

    public boolean isTestMode(i adProperties) {
        return "true".equals(adProperties.h("testMode"));
    }

    /** Test mode is on when the caller or the line item asks for it. */
    public void initialize(Context context, String gameId, boolean testMode, boolean lineItemTestMode, IronSourceInitListener listener) {
        UnityAds.initialize(context, gameId, testMode || lineItemTestMode, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                listener.onInitialized();
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                listener.onError(error.ordinal(), message);
            }
        });
    }
}
