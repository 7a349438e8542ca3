/*
 * Receives the outcome of one tracking request. When the request throws, or returns a non-success
 * status, it reports the URL and error through trackHttpError on the DiagnosticEventTracker held
 * as service.eventSink. eventKind decides how eventType and targetId are read. A value of 0 treats
 * eventType as an AdUnitActionType and targetId as an ad unit id. Any other value treats eventType
 * as an AppEventType and targetId as an app id.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.tracking.v2.proto.AdUnitActionType;
import com.unity3d.mediation.tracking.v2.proto.AppEventType;
import okhttp3.Response;

/**
 * Logs the result of sending an ad unit level (eventKind 0) or app level tracking event
 * and reports failed requests as diagnostic HTTP errors.
 */
public final class AdUnitTrackingCallback implements TrackingCallback {
   /**
    * Selects the branch in both callbacks. It must agree with the enum actually stored in
    * eventType, or the casts in those branches throw ClassCastException.
    */
   public final int eventKind;
   public final EventTracker service;
   public final String targetId;
   /**
    * Declared as a raw Enum because, depending on eventKind, it holds either an AdUnitActionType
    * or an AppEventType.
    */
   public final Enum eventType;
   public final String url;

   public AdUnitTrackingCallback(EventTracker service, String targetId, Enum eventType, String url, int eventKind) {
      this.eventKind = eventKind;
      this.service = service;
      this.targetId = targetId;
      this.eventType = eventType;
      this.url = url;
   }

   @Override
   public final void onFailure(Exception e) {
      switch (this.eventKind) {
         case 0:
            com.facebook.ads.a.f("Failed to send Ad Unit Tracking Event with adUnitId: " + this.targetId + ", eventType: " + ((AdUnitActionType) eventType).name());
            String adUnitId = this.targetId;
            String instanceId = "00000000-0000-0000-0000-000000000000";
            EventSink sink = service.eventSink;
            ((DiagnosticEventTracker) sink).trackHttpError(0, adUnitId, instanceId, url, e.toString());
            break;
         default:
            com.facebook.ads.a.f("Failed to send App Tracking Event with appId: " + this.targetId + ", eventType: " + ((AppEventType) eventType).name());
            String adInstanceId2 = "00000000-0000-0000-0000-000000000000";
            EventSink diagnosticEventTracker2 = service.eventSink;
            ((DiagnosticEventTracker) diagnosticEventTracker2).trackHttpError(0, adInstanceId2, adInstanceId2, url, e.toString());
            break;
      }
   }

   @Override
   public final void onResponse(Response response) {
      switch (this.eventKind) {
         case 0:
            com.facebook.ads.a.f("Ad Unit Tracking Event with adUnitId: " + this.targetId + ", eventType: " + ((AdUnitActionType) eventType).name());
            // OkHttp's isSuccessful accepts codes 200 to 299. A 503 reply, for example, is
            // reported with statusCode 503 and the server's reason phrase as the error message.
            if (!response.isSuccessful()) {
               String adInstanceId = "00000000-0000-0000-0000-000000000000";
               DiagnosticEventTracker diagnosticEventTracker = (DiagnosticEventTracker)service.eventSink;
               int statusCode = response.code();
               String statusMessage = response.message();
               diagnosticEventTracker.trackHttpError(statusCode, targetId, adInstanceId, url, statusMessage);
            }
            // Closed on both the success and failure paths, so the response body and connection
            // are released. Without this the connection would leak.
            response.close();
            break;
         default:
            com.facebook.ads.a.f("App Tracking Event with appId: " + this.targetId + ", eventType: " + ((AppEventType) eventType).name());
            if (!response.isSuccessful()) {
               String adInstanceId2 = "00000000-0000-0000-0000-000000000000";
               DiagnosticEventTracker diagnosticEventTracker2 = (DiagnosticEventTracker)service.eventSink;
               int statusCode2 = response.code();
               String statusMessage2 = response.message();
               diagnosticEventTracker2.trackHttpError(statusCode2, adInstanceId2, adInstanceId2, url, statusMessage2);
            }
            response.close();
            break;
      }
   }

}
