/*
 * Sends an ad unit's id, game id, mediator ids, parameters and extras, and returns the parsed
 * configuration, or throws IOException.
 */
package com.unity3d.mediation.instantiationservice;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

/** Fetches an ad unit's configuration from the instantiation service. */
public interface ConfigurationService {
    Sdk.ConfigurationResponse getConfiguration(String adUnitId, String gameId, ArrayList mediatorIds,
                                               Map<String, String> requestParameters, Map<String, String> requestExtras) throws IOException;
}
