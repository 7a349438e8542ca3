package com.unity3d.mediation;

import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat;

/**
 * One banner load: the ad unit request the banner's waterfall runs for.
 */
public final class LoadSession extends AdUnitRequest {
    public LoadSession(String adUnitId, String gameId) {
        super(adUnitId, gameId, AdUnitFormat.AD_UNIT_FORMAT_BANNER);
    }
}
