/*
 * Supplies two static helpers that only delegate to DiagnosticEventTracker to fill a tag map, and
 * a default sendEvent that casts this to DiagnosticEventTracker. It also declares one abstract
 * method that an implementer must provide.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat;
import com.unity3d.mediation.tracking.v2.proto.DiagnosticEventType;
import java.util.HashMap;
import java.util.Map;

/** Sends diagnostic events; DiagnosticEventTracker is the one implementation. */
public interface EventSender {
    static void putAdNetwork(HashMap tags, AdNetwork adNetwork) {
        DiagnosticEventTracker.putNetworkInfo(tags, adNetwork);
    }

    static void putExtras(HashMap tags, Map extras) {
        DiagnosticEventTracker.putAdapterParameters(tags, extras);
    }

    /**
     * The raw tag and metric maps are handed on without checks; a sender that is not a
     * DiagnosticEventTracker fails here with a ClassCastException.
     */
    default void sendEvent(DiagnosticEventType eventType, String adUnitId, String instanceId, HashMap tags, HashMap metrics) {
        ((DiagnosticEventTracker) this).sendDiagnosticEvent(eventType, adUnitId, instanceId, tags, metrics);
    }

    void trackAdapterShowFailed(AdUnitFormat adUnitType, String adUnitId, String instanceId, String lineItemId, AdNetwork adNetwork, Enums.UsageType usageType, AdapterShowError adapterError, String errorMessage);
}
