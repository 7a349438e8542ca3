/*
 * Carries the inputs for creating one ad network instance in final fields that the constructor
 * fills without any checks.
 */
package com.unity3d.mediation.instantiationservice;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameters identifying an ad network and the data used to instantiate it.
 */
public final class InstantiationParams {
    public final String placementId;
    public final Enums.AdNetworkName networkName;
    public final String serverData;
    public final String bidResponse;
    public final Map<String, String> extras;

    /**
     * The parameter order differs from the field order, and three String parameters sit apart, so
     * swapping serverData and bidResponse still compiles; extras keeps the caller's map itself.
     */
    public InstantiationParams(
        Enums.AdNetworkName networkName,
        String placementId,
        HashMap<String, String> extras,
        String serverData,
        String bidResponse
    ) {
        this.networkName = networkName;
        this.placementId = placementId;
        this.extras = extras;
        this.serverData = serverData;
        this.bidResponse = bidResponse;
    }

}
