/*
 * Handles the outcome of one ad network's bidding-token fetch. A non-empty token is stored in the
 * shared token map under the adapter entry's key and reported as EVENT_TYPE_GET_HB_TOKEN_SUCCESS.
 * An error, or a null or empty token, is reported through trackHeaderBiddingTokenError instead.
 * Both handlers send through the DiagnosticEventTracker held as the EventLogger's eventSink. If
 * they return normally, each ends with one countDown on the shared latch, so a thread awaiting it
 * is released once each fetch has answered either way.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.LoadCallback;
import com.unity3d.mediation.tracking.DiagnosticEventTracker;
import com.unity3d.mediation.tracking.v2.proto.DiagnosticEventType;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

public final class TokenFetchCallback implements LoadCallback {
    public final CountDownLatch latch;
    public final long startTime;
    public final Enums.AdNetworkName adNetworkName;
    /**
     * Declared as LoadedAdapter, but the constructor only accepts a NetworkNameResolver, and every
     * use casts back to it to read the adapter's current AdStatus from state.
     */
    public final LoadedAdapter stateHolder;
    public final String adapterName;
    public final String placementId;
    /**
     * Its key is the token map key. onLoadError reads the network name from its value, while
     * onLoadSuccess uses adNetworkName instead.
     */
    public final Map.Entry<String, LoadedAdapter> adapterEntry;
    public final Map<String, String> tokenCache;
    public final EventLogger mediationContext;

    public TokenFetchCallback(EventLogger mediationContext, ConcurrentHashMap<String, String> tokenCache, Map.Entry<String, LoadedAdapter> adapterEntry, String placementId, Enums.AdNetworkName adNetworkName, long startTime, NetworkNameResolver stateHolder, String adapterName, CountDownLatch latch) {
        this.mediationContext = mediationContext;
        this.tokenCache = tokenCache;
        this.adapterEntry = adapterEntry;
        this.placementId = placementId;
        this.adNetworkName = adNetworkName;
        this.startTime = startTime;
        this.stateHolder = stateHolder;
        this.adapterName = adapterName;
        this.latch = latch;
    }

    @Override
    public void onLoadError(int errorType, String errorMessage) {
        final long tokenOperationTimeElapsedMillis = okhttp3.internal.platform.l.a(startTime);
        // For adapter "X", message "timeout" and 120 ms elapsed, the reported text is "X timeout
        // Whole token fetch operation took 120 ms."
        errorMessage = adapterName + " " + errorMessage + " Whole token fetch operation took " + tokenOperationTimeElapsedMillis + " ms.";
        DiagnosticEventTracker diagnosticEventTracker = (DiagnosticEventTracker) mediationContext.eventSink;
        final AdNetwork headerBiddingAdNetwork = okhttp3.internal.platform.l.e(((NetworkNameResolver) adapterEntry.getValue()).getAdNetworkName());
        final AdStatus currentAdapterStatus = (AdStatus) ((NetworkNameResolver) stateHolder).state.get();
        diagnosticEventTracker.trackHeaderBiddingTokenError(placementId, headerBiddingAdNetwork, currentAdapterStatus, errorType, errorMessage, tokenOperationTimeElapsedMillis);
        latch.countDown();
    }

    @Override
    public void onLoadSuccess(String token) {
        // A null or empty token counts as a failure with error type 2 and is never cached.
        if (token == null || token.isEmpty()) {
            String errorMessage = adapterName + " null or missing token returned by the ad network.";
            com.facebook.ads.a.i(errorMessage);
            DiagnosticEventTracker diagnosticEventTracker = (DiagnosticEventTracker) mediationContext.eventSink;
            final AdNetwork headerBiddingAdNetwork = okhttp3.internal.platform.l.e(adNetworkName);
            final AdStatus currentAdapterStatus = (AdStatus) ((NetworkNameResolver) stateHolder).state.get();
            final long tokenOperationTimeElapsedMillis = okhttp3.internal.platform.l.a(startTime);
            diagnosticEventTracker.trackHeaderBiddingTokenError(placementId, headerBiddingAdNetwork, currentAdapterStatus, 2, errorMessage, tokenOperationTimeElapsedMillis);
        } else {
            final String adapterKey = adapterEntry.getKey();
            // put replaces any token cached earlier under the same key.
            tokenCache.put(adapterKey, token);
            DiagnosticEventTracker diagnosticEventTracker = (DiagnosticEventTracker) mediationContext.eventSink;
            final AdNetwork headerBiddingAdNetwork = okhttp3.internal.platform.l.e(adNetworkName);
            final long tokenOperationTimeElapsedMillis = okhttp3.internal.platform.l.a(startTime);
            final AdStatus adapterInitializationState = (AdStatus) ((NetworkNameResolver) stateHolder).state.get();
            HashMap<String, String> stringTags = new HashMap<>();
            DiagnosticEventTracker.putNetworkInfo(stringTags, headerBiddingAdNetwork);
            stringTags.put("ADAPTER_INITIALIZATION_STATE", adapterInitializationState.name());
            HashMap<String, Integer> intTags = new HashMap<>();
            // The int cast keeps the low 32 bits, so only elapsed times up to Integer.MAX_VALUE ms
            // pass unchanged.
            intTags.put("TOKEN_OPERATION_TIME_ELAPSED_IN_MILLISECONDS", (int) tokenOperationTimeElapsedMillis);
            diagnosticEventTracker.sendDiagnosticEvent(DiagnosticEventType.EVENT_TYPE_GET_HB_TOKEN_SUCCESS, placementId, null, stringTags, intTags);
        }
        // Reached from both branches, so an empty token still releases the waiting thread.
        latch.countDown();
    }
}
