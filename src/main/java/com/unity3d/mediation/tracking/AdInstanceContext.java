/*
 * Wraps one configuration response as a tracking context and exposes that same object under four
 * names, ad, instanceData, adInstance and instance, so every reader sees one shared value.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

/** The configuration of one load, under each name its readers use. */
public class AdInstanceContext extends AdTrackingContext {
    public final Sdk.ConfigurationResponse instanceData;
    public final Sdk.ConfigurationResponse adInstance;
    public final Sdk.ConfigurationResponse instance;

    public AdInstanceContext(Sdk.ConfigurationResponse configuration) {
        super(configuration);
        this.instanceData = configuration;
        this.adInstance = configuration;
        this.instance = configuration;
    }
}
