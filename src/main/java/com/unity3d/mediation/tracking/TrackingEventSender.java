/*
 * A Function1 that, when invoked with a TrackingCallback, builds the stored protobuf builder and
 * serializes it. It then passes the bytes, path and callback to service.httpClient.postEvent and
 * returns Unit. eventKind picks the builder type: 0 is waterfall, 1 is initialization, 2 is ad
 * unit, and any other value is line item.
 */
package com.unity3d.mediation.tracking;

import com.google.protobuf.Message;
import com.unity3d.mediation.tracking.v2.proto.AdUnitEvent;
import com.unity3d.mediation.tracking.v2.proto.InitializationEvent;
import com.unity3d.mediation.tracking.v2.proto.LineItemEvent;
import com.unity3d.mediation.tracking.v2.proto.WaterfallEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Serializes a tracking event builder and posts it to the given path, reporting the
 * outcome to the TrackingCallback it is invoked with.
 */
public final class TrackingEventSender implements Function1 {
   /**
    * Must match the builder's real type; otherwise the cast in invoke throws ClassCastException.
    */
   public final int eventKind;
   public final EventTracker service;
   public final Message.Builder builder;
   public final String path;

   public TrackingEventSender(EventTracker service, Message.Builder builder, String path, int eventKind) {
      this.eventKind = eventKind;
      this.service = service;
      this.builder = builder;
      this.path = path;
   }

   @Override
   public final Object invoke(Object trackingCallback) {
      // The argument must be a TrackingCallback; the response or failure is delivered to it.
      TrackingCallback callback = (TrackingCallback)trackingCallback;
      byte[] bytes;
      switch (this.eventKind) {
         case 0:
            bytes = ((WaterfallEvent.Builder) builder).build().toByteArray();
            service.httpClient.postEvent(bytes, path, callback);
            return Unit.INSTANCE;
         case 1:
            bytes = ((InitializationEvent.Builder) builder).build().toByteArray();
            service.httpClient.postEvent(bytes, path, callback);
            return Unit.INSTANCE;
         case 2:
            bytes = ((AdUnitEvent.Builder) builder).build().toByteArray();
            service.httpClient.postEvent(bytes, path, callback);
            return Unit.INSTANCE;
         default:
            bytes = ((LineItemEvent.Builder) builder).build().toByteArray();
            service.httpClient.postEvent(bytes, path, callback);
            return Unit.INSTANCE;
      }
   }
}
