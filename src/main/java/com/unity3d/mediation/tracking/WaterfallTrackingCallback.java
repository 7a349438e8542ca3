/*
 * Handles the outcome of one waterfall tracking request. Both callbacks pass a message built from
 * the app id, ad unit id and action name to a.f. When the request throws, or returns a non-2xx
 * response, they report the URL to the DiagnosticEventTracker behind service.eventSink, along with
 * the ad instance id from instanceHolder. The response is closed on every path.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.tracking.v2.proto.WaterfallAction;
import okhttp3.Response;

/**
 * Logs the result of sending a waterfall tracking event and reports failed requests
 * as diagnostic HTTP errors.
 */
public final class WaterfallTrackingCallback implements TrackingCallback {
   public final EventTracker service;
   public final String appId;
   public final String adUnitId;
   public final WaterfallAction eventType;
   /**
    * Must be an AdInstanceContext, because both callbacks cast it to read adInstance's instance id
    * when reporting.
    */
   public final TrackingContext instanceHolder;
   public final String url;

   @Override
   public final void onFailure(Exception e) {
      com.facebook.ads.a.f("Failed to send Waterfall Tracking Event: " + appId + " adUnitId: " + adUnitId + " eventType: " + eventType.name());
      // Status code 0 and the exception text stand in for a missing HTTP response.
      String instanceId = ((AdInstanceContext) instanceHolder).adInstance.getInstanceId();
      EventSink sink = service.eventSink;
      ((DiagnosticEventTracker) sink).trackHttpError(0, adUnitId, instanceId, url, e.toString());
   }

   @Override
   public final void onResponse(Response response) {
      com.facebook.ads.a.f("Waterfall Tracking Event: " + appId + " adUnitId: " + adUnitId + " eventType: " + eventType.name());
      // Only codes outside 200 to 299 reach trackHttpError, with the response code and reason
      // phrase.
      if (!response.isSuccessful()) {
         String adInstanceId = ((AdInstanceContext)this.instanceHolder).adInstance.getInstanceId();
         DiagnosticEventTracker diagnosticEventTracker = (DiagnosticEventTracker)service.eventSink;
         int statusCode = response.code();
         String statusMessage = response.message();
         diagnosticEventTracker.trackHttpError(statusCode, this.adUnitId, adInstanceId, this.url, statusMessage);
      }

      // Closing releases the response body and connection whether or not an error was reported.
      response.close();
   }

   public WaterfallTrackingCallback(EventTracker service, String appId, String adUnitId, WaterfallAction eventType, TrackingContext instanceHolder, String url) {
      this.service = service;
      this.appId = appId;
      this.adUnitId = adUnitId;
      this.eventType = eventType;
      this.instanceHolder = instanceHolder;
      this.url = url;
   }
}
