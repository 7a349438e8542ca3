package com.onesignal.core.internal.purchases.impl;

import com.unity3d.mediation.AdUnit;
import com.unity3d.mediation.DefaultConfigRequester;
import com.unity3d.mediation.LoadedAdapter;
import com.unity3d.mediation.NetworkNameResolver;
import com.unity3d.mediation.BundledAdapterProvider;
import com.unity3d.mediation.mediationadapter.AdLoader;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import java.util.HashMap;
import java.util.Map;

/**
 * Merged runnable of the mediation SDK. Kind 8 is the step an ad unit's load starts beside the
 * load itself: it asks each bundled adapter that bids for its header-bidding token, each raced
 * against a timeout, into the token cache the next configuration requests carry.
 */
public final class a implements Runnable {
    public static final long TOKEN_TIMEOUT_MS = 2000L;
    public final Object owner;
    public final int kind;

    public a(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        AdUnit unit = (AdUnit) owner;
        com.google.android.datatransport.runtime.l transport = new com.google.android.datatransport.runtime.l(unit.activity);
        Map<String, LoadedAdapter> adapters = new HashMap<>();
        for (AdNetwork network : new AdNetwork[]{AdNetwork.FACEBOOK, AdNetwork.IRONSOURCE, AdNetwork.ADMOB}) {
            AdLoader loader = BundledAdapterProvider.adapterFor(network).getAdLoader();
            if (loader != null) {
                adapters.put(network.name(), new NetworkNameResolver(transport, loader, network));
            }
        }
        try {
            ((DefaultConfigRequester) unit.eventLogger).collectTokens(unit.activity, adapters, unit.adUnitId, TOKEN_TIMEOUT_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
