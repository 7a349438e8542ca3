package com.unity3d.mediation.waterfallservice;

/** Gives the loader of a line item, or null when there is none. */
public interface IWaterfallAdapterFactory {
    androidx.privacysandbox.ads.adservices.java.internal.a getAdapter(String contextId, String adUnitId, LineItem lineItem, AdapterProvider adapterProvider);
}
