package com.unity3d.mediation.mediationadapter.ad.rewarded;

import com.unity3d.mediation.mediationadapter.ad.AdLoadRequest;

/**
 * A rewarded ad under the short name the adapter load (privacysandbox a) uses: c(request) loads
 * it.
 */
public interface b {
    void c(AdLoadRequest loadRequest);
}
