/*
 * Holds an ad loader, an ad network, a reassignable adapters map starting empty and a status
 * starting at UNINITIALIZED, and translates the adapter-side AdNetwork value into the protocol's
 * AdNetworkName, which AdapterInitReporter uses for its network name.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdLoader;
import com.unity3d.mediation.mediationadapter.AdNetwork;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class NetworkNameResolver implements AdNetworkNameSource
{
    public final com.google.android.datatransport.runtime.l transport;
    public final AdLoader adLoader;
    public final AdNetwork adNetwork;
    public Map adapters;
    public final AtomicReference<AdStatus> state;

    public NetworkNameResolver(com.google.android.datatransport.runtime.l transport, AdLoader adLoader, AdNetwork adNetwork)
    {
        this.transport = transport;
        this.adLoader = adLoader;
        this.adNetwork = adNetwork;
        this.adapters = new HashMap<>();
        this.state = new AtomicReference<>(AdStatus.UNINITIALIZED);
    }

    @Override
    public Enums.AdNetworkName getAdNetworkName()
    {
        // The null check is needed because switching on a null enum throws NullPointerException; a
        // null network and any value not listed below both fall through to UNRECOGNIZED.
        if (adNetwork != null)
        {
            // Each listed AdNetwork maps to the AdNetworkName constant of the same name, for
            // example ADMOB to ADMOB.
            switch (adNetwork)
            {
                case ADCOLONY:
                    return Enums.AdNetworkName.ADCOLONY;
                case ADMOB:
                    return Enums.AdNetworkName.ADMOB;
                case APPLOVIN:
                    return Enums.AdNetworkName.APPLOVIN;
                case FACEBOOK:
                    return Enums.AdNetworkName.FACEBOOK;
                case IRONSOURCE:
                    return Enums.AdNetworkName.IRONSOURCE;
                case MOPUB:
                    return Enums.AdNetworkName.MOPUB;
                case UNITY:
                    return Enums.AdNetworkName.UNITY;
                case VUNGLE:
                    return Enums.AdNetworkName.VUNGLE;
                case MINTEGRAL:
                    return Enums.AdNetworkName.MINTEGRAL;
                case SNAPCHAT:
                    return Enums.AdNetworkName.SNAPCHAT;
            }
        }
        return Enums.AdNetworkName.UNRECOGNIZED;
    }
}
