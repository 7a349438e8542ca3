/*
 * Both callbacks hand a.f a text naming the event by its toString; a failure adds a "Failed to
 * send" prefix.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.tracking.v2.proto.DiagnosticEventType;

import okhttp3.Response;

/**
 * Logs the outcome of sending a diagnostic event.
 */

public final class DiagnosticEventListener implements TrackingCallback {
    public final DiagnosticEventType event;

    public DiagnosticEventListener(DiagnosticEventType event) {
        this.event = event;
    }

    @Override
    public void onFailure(Exception e) {
        com.facebook.ads.a.f("Failed to send Diagnostic Event: " + event.toString());
    }

    @Override
    public void onResponse(Response response) {
        com.facebook.ads.a.f("Diagnostic Event: " + event.toString());
        // Closing releases the OkHttp response body and its connection, which stay held otherwise
        // because nothing here reads them.
        response.close();
    }

}
