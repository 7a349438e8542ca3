/*
 * Fetches an ad unit's configuration and turns each failure into a LoadException.
 * fetchConfiguration calls requestConfiguration, which records a requested event, asks the
 * configuration service using the request's ad unit, game, mediator ids, parameters and extras,
 * and records a failed event on IOException. fetchConfiguration then checks that the response has
 * an ad unit of the requested format, and records a success event only after both checks pass.
 * Tracking is skipped entirely when no tracking client is set.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.ConfigurationClient;
import com.unity3d.mediation.instantiationservice.ConfigurationService;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.tracking.EventTracker;
import com.unity3d.mediation.tracking.TrackingClient;
import com.unity3d.mediation.tracking.v2.proto.AdUnitActionType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * Fetcher for the Ad Unit {@link Sdk.ConfigurationResponse}.
 * <p>
 * Reaches out to the Configuration Service and returns the configuration as soon as it is retrieved.
 */
public final class ConfigurationFetcher implements ConfigurationRequester
{
    /**
     * Configuration Service.
     */
    public final ConfigurationService configService;

    /**
     * Tracking Client to capture events within the Configuration Fetch.
     */
    public final TrackingClient trackingClient;

    /**
     * Constructor of the {@link ConfigurationFetcher}.
     *
     * @param configClient   Configuration Service.
     * @param trackingClient Tracking Client to capture events within the Configuration Fetch.
     */
    public ConfigurationFetcher(final ConfigurationClient configClient, final EventTracker trackingClient)
    {
        configService = configClient;
        this.trackingClient = trackingClient;
    }

    public Sdk.ConfigurationResponse fetchConfiguration(AdUnitRequest adUnitRequest, String requestId, ArrayList instantiationMediatorIds)  throws LoadException
    {
        try
        {
            Sdk.ConfigurationResponse response = requestConfiguration(adUnitRequest, instantiationMediatorIds, requestId);
            ((Logger) com.facebook.ads.a.c().dependency).finer(response.toString());

            Sdk.ConfigurationResponse.AdUnit adUnit = response.getAdUnit();
            if ( adUnit == null)
            {
                throw new AdException("Requested Ad Unit was not found.");
            }
            // A response for a different format is rejected even though the service call
            // succeeded, so callers are never handed a mismatched ad unit.
            if (!adUnit.getAdUnitFormat().equals(adUnitRequest.adUnitFormat))
            {
                throw new AdException("Requested Ad Unit has incorrect format.");
            }

            if (trackingClient != null)
            {
                ((EventTracker) trackingClient).trackAdUnitAction(
                        adUnitRequest.adUnitId,
                        AdUnitActionType.AD_UNIT_ACTION_CONFIGURATION_REQUEST_SUCCESS,
                        requestId);
            }

            return response;
        }
        catch (AdException e) {
            // Any AdException raised above, whether from connectivity in requestConfiguration or
            // from the two ad unit checks, is reported as NETWORK_ERROR with the exception text in
            // the message.
            throw new LoadException(
                LoadError.NETWORK_ERROR,
                String.format("Exception raised while retrieving the Ad Unit Configuration: %s", e));
        }
        catch (final Exception e)
        {
            // Anything else, such as a runtime exception from the service, becomes UNKNOWN; no
            // failed event is tracked for these, because requestConfiguration records one only for
            // IOException.
            throw new LoadException(
                LoadError.UNKNOWN,
                String.format("Unknown error occurred while making load request in ad unit: %s", e));
        }
    }

    public Sdk.ConfigurationResponse requestConfiguration(
        AdUnitRequest adUnitRequest,
        ArrayList instantiationMediatorIds,
        final String requestId
    ) throws AdException
    {
        final String adUnitId = adUnitRequest.adUnitId;

        try
        {
            // This is recorded before the service call, so it is sent even when the call then
            // fails.
            if (trackingClient != null)
            {
                ((EventTracker) trackingClient).trackAdUnitAction(
                        adUnitId,
                        AdUnitActionType.AD_UNIT_ACTION_CONFIGURATION_REQUESTED,
                        requestId);
            }
            return configService.getConfiguration(
                    adUnitRequest.adUnitId,
                    adUnitRequest.gameId,
                    instantiationMediatorIds,
                    adUnitRequest.requestParameters,
                    adUnitRequest.requestExtras);
        }
        catch (IOException e)
        {
            if (trackingClient != null)
            {
                ((EventTracker) trackingClient).trackAdUnitAction(
                    adUnitId,
                    AdUnitActionType.AD_UNIT_ACTION_CONFIGURATION_REQUEST_FAILED,
                    requestId);
            }

            // The IOException is kept as the cause and its message is appended.
            throw new AdException("Failed to fetch Ad Unit due to connectivity issues: " + e.getMessage(), e);
        }
    }
}
