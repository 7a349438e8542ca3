/*
 * Gives each report call a default body that casts this sink to DiagnosticEventTracker and
 * forwards every argument, in the same order, to the matching track method. An implementer that is
 * not a DiagnosticEventTracker gets a ClassCastException from any of these calls.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat;

/** The ad unit's reports, each sent as the diagnostic event of the same name. */
public interface DefaultEventSink extends EventSink {
    default void reportAdUnitCreated(AdUnitFormat format, String adUnitId, DiagnosticParams params) {
        ((DiagnosticEventTracker) this).trackAdUnitCreated(format, adUnitId, params);
    }

    /**
     * The two counts go through as given, total first and unloaded second; nothing here checks
     * that one is not larger than the other.
     */
    default void reportLoadCalled(AdUnitFormat format, String adUnitId, int totalLoadCount, int unloadedLoadCount, DiagnosticParams params) {
        ((DiagnosticEventTracker) this).trackAdUnitLoad(format, adUnitId, totalLoadCount, unloadedLoadCount, params);
    }

    default void reportLoadFailed(AdUnitFormat format, String adUnitId, String instanceId, LoadError loadError, long startTime, DiagnosticParams params) {
        ((DiagnosticEventTracker) this).trackAdUnitLoadFailed(format, adUnitId, instanceId, loadError, startTime, params);
    }

    /**
     * Takes a plain error code and message, unlike trackAdapterShowFailed in EventSender, which
     * takes an adapter error.
     */
    default void reportShowFailed(AdUnitFormat format, String adUnitId, String instanceId, String lineItemId, AdNetwork adNetwork, Enums.UsageType usageType, int errorCode, String errorMessage) {
        ((DiagnosticEventTracker) this).trackAdUnitShowFailed(format, adUnitId, instanceId, lineItemId, adNetwork, usageType, errorCode, errorMessage);
    }

    default void reportShown(AdUnitFormat format, String adUnitId, String instanceId, AdNetwork adNetwork, Enums.UsageType usageType, long startTime) {
        ((DiagnosticEventTracker) this).trackAdUnitShow(format, adUnitId, instanceId, adNetwork, usageType, startTime);
    }
}
