package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import android.content.Context;
import com.unity3d.mediation.tracking.DiagnosticEventTracker;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Collects header-bidding tokens: each adapter's fetch races a timeout, its token is cached under
 * the adapter's key, and the caller waits on one latch for all of them.
 */
public class DefaultConfigRequester extends EventLogger implements ConfigRequester {
    public final ConcurrentHashMap<String, String> tokenCache = new ConcurrentHashMap<>();
    public final Timer timer = new Timer("unity-mediation-token-timer", true);

    public DefaultConfigRequester(DiagnosticEventTracker eventSink) {
        super(eventSink);
    }

    /** Asks each adapter for its token; returns the cache once all answered or the time is up. */
    public Map<String, String> collectTokens(Context context, Map<String, LoadedAdapter> adapters, String placementId, long timeoutMs) throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(adapters.size());
        for (Map.Entry<String, LoadedAdapter> entry : adapters.entrySet()) {
            NetworkNameResolver resolver = (NetworkNameResolver) entry.getValue();
            Enums.AdNetworkName name = resolver.getAdNetworkName();
            TokenFetchCallback target = new TokenFetchCallback(this, tokenCache, entry, placementId, name,
                    android.os.SystemClock.elapsedRealtime(), resolver, entry.getKey(), latch);
            AtomicBoolean completed = new AtomicBoolean();
            TokenCallback callback = new TokenCallback(completed, target);
            // The timeout has won `completed` when it reports, so it reports through a callback of its own.
            timer.schedule(new TokenTimeoutTask(completed, new TokenCallback(new AtomicBoolean(), target), timeoutMs), timeoutMs);
            resolver.adLoader.fetchBiddingToken(context, new com.google.android.datatransport.cct.b(callback));
        }
        latch.await(timeoutMs + 100, TimeUnit.MILLISECONDS);
        return tokenCache;
    }
}
