package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.mediationadapter.AdNetwork;

/** Gives an ad unit's loader for a network; throws IllegalArgumentException for a network it lacks. */
public interface AdapterProvider {
    androidx.privacysandbox.ads.adservices.java.internal.a createAdapter(AdNetwork adNetwork) throws IllegalArgumentException;

    Class<?> getAdapterClass();
}
