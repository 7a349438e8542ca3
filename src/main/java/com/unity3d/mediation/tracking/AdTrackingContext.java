package com.unity3d.mediation.tracking;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

/** A tracking context holding the configuration its events belong to. */
public class AdTrackingContext implements TrackingContext {
    public final Sdk.ConfigurationResponse ad;

    public AdTrackingContext(Sdk.ConfigurationResponse ad) {
        this.ad = ad;
    }
}
