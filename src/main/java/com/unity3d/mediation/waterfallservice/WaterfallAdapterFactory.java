/*
 * Turns a line item into an adapter by asking an AdapterProvider for the item's ad network, and
 * reports lookups that fail to its tracker; the waterfall loader calls getAdapter once for each
 * line item it tries.
 */
package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.executorservice.ReportingThreadPoolExecutor;
import com.unity3d.mediation.tracking.DiagnosticEventTracker;
import com.unity3d.mediation.tracking.EventSink;

import java.util.concurrent.ExecutorService;

/** Factory class for getting a particular AdAdapter */
public final class WaterfallAdapterFactory implements IWaterfallAdapterFactory {
    public final ExecutorService executor;
    /**
     * Declared as EventSink, but getAdapter and the loader both cast it to DiagnosticEventTracker,
     * which the constructor's parameter type guarantees.
     */
    public final EventSink tracker;

    public WaterfallAdapterFactory(
            ReportingThreadPoolExecutor executor,
            DiagnosticEventTracker tracker) {
        this.executor = executor;
        this.tracker = tracker;
    }

    @Override
    public androidx.privacysandbox.ads.adservices.java.internal.a getAdapter(String contextId,
                                                 String adUnitId,
                                                 final LineItem lineItem,
                                                 final AdapterProvider adapterProvider) {
        // Only an IllegalArgumentException from the provider is caught; it leads to the null
        // return below, which the loader treats as "no valid adapter". Any other exception goes on
        // to the caller.
        try {
            return adapterProvider.createAdapter(lineItem.adNetwork);
        } catch (IllegalArgumentException e) {
            String mediationNetworkName = lineItem.adNetwork.name();

            com.facebook.ads.a.f(
                    "IWaterfallAdapterFactory.getAdapter(" +
                            mediationNetworkName +
                            ") failed with exception " +
                            e.getMessage()
            );

            ((DiagnosticEventTracker) tracker).trackAdapterNotFound(
                    adapterProvider.getAdapterClass(),
                    contextId,
                    adUnitId,
                    lineItem.adNetwork);
        }

        return null;
    }
}
