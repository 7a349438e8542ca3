package com.unity3d.mediation.mediationadapter.ad.interstitial;

import com.unity3d.mediation.mediationadapter.ad.AdLoadRequest;

/**
 * An interstitial under the short name the adapter load (privacysandbox a, kind 22) uses:
 * c(request) loads it.
 */
public interface a {
    void c(AdLoadRequest loadRequest);
}
