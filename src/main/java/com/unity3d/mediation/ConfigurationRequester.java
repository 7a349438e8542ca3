package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import java.util.ArrayList;

/** Fetches the configuration (with its waterfall) of the ad unit a request names. */
public interface ConfigurationRequester extends AdLoadCoordinator {
    Sdk.ConfigurationResponse fetchConfiguration(AdUnitRequest adUnitRequest, String requestId, ArrayList instantiationMediatorIds) throws LoadException;
}
