/*
 * Declares the line item and waterfall tracking calls, which EventTracker implements, and a static
 * mapAdNetwork that defers to EventTracker.networkName.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.tracking.v2.proto.LineItemAction;
import com.unity3d.mediation.tracking.v2.proto.WaterfallAction;

/** The tracking calls of a waterfall run. */
public interface MediationEventTracker {
    /**
     * Null becomes the name of AdNetwork.UNKNOWN; any other network gives its own enum name.
     */
    static String mapAdNetwork(AdNetwork adNetwork) {
        return EventTracker.networkName(adNetwork);
    }

    void trackLineItemEvent(String lineItemId, String networkName, LineItemAction action, TrackingContext context, String adUnitId, String sessionId, Enums.UsageType usageType, int priority);

    void trackWaterfallEvent(WaterfallAction action, TrackingContext context, String adUnitId, String sessionId, int priority);
}
