/*
 * Handles the outcome of one line item tracking request. Both callbacks pass a message built from
 * the app id, ad unit id, network id and action name to a.f. When the request throws, or returns a
 * non-2xx response, they report the URL to the DiagnosticEventTracker behind service.eventSink,
 * along with the current ad instance id. The response is closed afterward.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.tracking.v2.proto.LineItemAction;
import okhttp3.Response;

/**
 * Logs the result of sending a line item tracking event and reports failed requests
 * as diagnostic HTTP errors.
 */
public final class LineItemTrackingCallback implements TrackingCallback {
   public final EventTracker service;
   public final String appId;
   public final String adUnitId;
   public final String adNetworkId;
   public final LineItemAction eventType;
   /**
    * Must be an AdInstanceContext. Its instance id is read only when a failure is reported, not
    * when this callback is constructed.
    */
   public final TrackingContext instanceHolder;
   public final String url;

   @Override
   public final void onFailure(Exception e) {
      com.facebook.ads.a.f("Failed to send Line Item Tracking Event: " + appId + " adUnitId: " + adUnitId + " adNetworkId: " + adNetworkId + " eventType: " + eventType.name());
      // Read at failure time, so it reflects the instance held by the context at that moment.
      String instanceId = ((AdInstanceContext) instanceHolder).adInstance.getInstanceId();
      EventSink sink = service.eventSink;
      ((DiagnosticEventTracker) sink).trackHttpError(0, adUnitId, instanceId, url, e.toString());
   }

   @Override
   public final void onResponse(Response response) {
      com.facebook.ads.a.f("Line Item Tracking Event: " + appId + " adUnitId: " + adUnitId + " adNetworkId: " + adNetworkId + " eventType: " + eventType.name());
      // Only codes outside 200 to 299 are reported. A 404, for example, sends statusCode 404 with
      // the reason phrase as the message.
      if (!response.isSuccessful()) {
         String adInstanceId = ((AdInstanceContext)instanceHolder).adInstance.getInstanceId();
         DiagnosticEventTracker diagnosticEventTracker = (DiagnosticEventTracker)service.eventSink;
         int statusCode = response.code();
         String statusMessage = response.message();
         diagnosticEventTracker.trackHttpError(statusCode, this.adUnitId, adInstanceId, this.url, statusMessage);
      }

      // Closed on every path so the body and connection are released.
      response.close();
   }

   public LineItemTrackingCallback(EventTracker service, String appId, String adUnitId, String adNetworkId, LineItemAction eventType, TrackingContext instanceHolder, String url) {
      this.service = service;
      this.appId = appId;
      this.adUnitId = adUnitId;
      this.adNetworkId = adNetworkId;
      this.eventType = eventType;
      this.instanceHolder = instanceHolder;
      this.url = url;
   }
}
