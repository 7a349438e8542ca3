/*
 * Builds protobuf DiagnosticsEvent messages about ad unit lifecycle steps and adapter,
 * bidding-token and HTTP failures, and posts them to the diagnostics host. Each public track
 * method fills a tags map of strings and a metrics map of integers. Where relevant it turns the ad
 * unit format ordinal or an error code into an event type or a name. It then calls
 * sendDiagnosticEvent. That method adds device, game, session and adapter-setting fields, drops
 * empty tags, serializes the event and hands it to the HTTP client with a DiagnosticEventListener.
 * The enabled flag gates every send, and sentAdapterErrorKeys is the state shared across calls.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.AdStatus;
import com.unity3d.mediation.HostnameType;
import com.unity3d.mediation.admobadapter.admob.AdMobSettings;
import com.unity3d.mediation.deviceinfo.DeviceInfo;
import com.unity3d.mediation.deviceinfo.DeviceInfoService;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.gameinfo.GameInfo;
import com.unity3d.mediation.gameinfo.GameInfoProvider;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.AdapterSummary;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat;
import com.unity3d.mediation.tracking.v2.proto.DiagnosticEventType;
import com.unity3d.mediation.tracking.v2.proto.DiagnosticsEvent;
import com.unity3d.mediation.tracking.v2.proto.Platform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class DiagnosticEventTracker implements DefaultEventSink {
   public final com.facebook.ads.a httpClient;
   public final com.facebook.ads.a endpoints;
   public final GameInfo gameInfo;
   public final Platform platform;
   public final com.facebook.ads.a adapterSettings;
   /**
    * Holds the keys that trackAdapterNotFound has already recorded. Each key is the adapter
    * interface's simple name joined directly to the network name. The list is only touched inside
    * that synchronized method.
    */
   public final ArrayList sentAdapterErrorKeys;
   public final DeviceInfo deviceInfo;
   /**
    * Starts true and is checked first in sendDiagnosticEvent. While it is false, every event is
    * dropped before anything is built.
    */
   public boolean enabled;

   public DiagnosticEventTracker(com.facebook.ads.a endpoints, GameInfoProvider gameService, com.facebook.ads.a httpClientService, com.facebook.ads.a adapterSettings, DeviceInfoService deviceInfoService) {
      this.sentAdapterErrorKeys = new ArrayList();
      this.enabled = true;
      this.platform = Platform.PLATFORM_ANDROID;
      this.httpClient = httpClientService;
      this.endpoints = endpoints;
      this.gameInfo = gameService;
      this.adapterSettings = adapterSettings;
      this.deviceInfo = deviceInfoService;
   }

   /**
    * Maps by ordinal, not by constant. Ordinal 1 gives USAGE_TYPE_TRADITIONAL, ordinal 2 gives
    * USAGE_TYPE_HEADER_BIDDER, and any other ordinal, including 0, gives USAGE_TYPE_UNKNOWN.
    * Reordering the Enums.UsageType constants therefore changes the output.
    */
   public static String usageTypeName(Enums.UsageType usageType) {
      int ordinal = usageType.ordinal();
      return ordinal != 1 ? ordinal != 2 ? "USAGE_TYPE_UNKNOWN" : "USAGE_TYPE_HEADER_BIDDER" : "USAGE_TYPE_TRADITIONAL";
   }

   /**
    * Adds three tags. For a null network the name is UNKNOWN and both version tags hold the
    * four-letter text null. Unlike a Java null, that text passes the empty-tag filter in
    * sendDiagnosticEvent and is sent.
    */
   public static void putNetworkInfo(HashMap tags, AdNetwork adNetwork) {
      AdapterSummary summary = adNetwork != null ? MediationAdaptersManager.INSTANCE.getInfoForAdNetwork(adNetwork) : null;
      tags.put("AD_NETWORK_NAME", adNetwork == null ? "UNKNOWN" : adNetwork.name());
      tags.put("ADAPTER_VERSION", summary == null ? "null" : summary.adapterSDKVersion);
      tags.put("AD_NETWORK_SDK_VERSION", summary != null ? summary.adNetworkSDKVersion : "null");
   }

   /**
    * Copies each entry as a tag whose key gets the prefix ADAPTER_PARAMETER and a space, so key
    * timeout becomes ADAPTER_PARAMETER timeout. Keys and values are cast to String, so any other
    * type throws ClassCastException.
    */
   public static void putAdapterParameters(HashMap tags, Map additionalParams) {
      Iterator it = additionalParams.entrySet().iterator();

      while(true) {
         while(it.hasNext()) {
            Map.Entry entry = (Map.Entry)it.next();
            tags.put("ADAPTER_PARAMETER " + (String)entry.getKey(), (String)entry.getValue());
         }

         return;
      }
   }

   /**
    * Used by the tracking callbacks. The URL and message become tags and the status code a metric.
    * The callbacks pass 0 for a request that threw before any response arrived.
    */
   public final void trackHttpError(int statusCode, String adUnitId, String instanceId, String requestUrl, String errorMessage) {
      HashMap tags = new HashMap();
      tags.put("URL", requestUrl);
      tags.put("ERROR_MESSAGE", errorMessage);
      HashMap metrics = new HashMap();
      metrics.put("STATUS_CODE", statusCode);
      this.sendDiagnosticEvent(DiagnosticEventType.EVENT_TYPE_TRACKING_SERVICE_HTTP_ERROR, adUnitId, instanceId, tags, metrics);
   }

   /**
    * The instantiation id goes into the ad unit id field. The null instance id is replaced with
    * the fixed fallback in sendDiagnosticEvent.
    */
   public final void trackInstantiationHttpError(String instantiationId, String url, int statusCode) {
      HashMap metrics = new HashMap();
      metrics.put("STATUS_CODE", statusCode);
      HashMap tags = new HashMap();
      tags.put("URL", url);
      this.sendDiagnosticEvent(DiagnosticEventType.EVENT_TYPE_INSTANTIATION_SERVICE_HTTP_ERROR, instantiationId, null, tags, metrics);
   }

   // Reported only once per adapter interface and ad network.
   public final synchronized void trackAdapterNotFound(Class adNetworkClass, String adUnitId, String instanceId, AdNetwork adNetwork) {
      // The method is synchronized, so two threads cannot both miss the key and report the same
      // pair twice. The key is recorded before sending, so the pair counts as reported even when
      // enabled is false or the post fails.
      String key = adNetworkClass.getSimpleName() + adNetwork.name();
      if (this.sentAdapterErrorKeys.contains(key)) {
         return;
      }

      this.sentAdapterErrorKeys.add(key);
      HashMap tags = new HashMap();
      tags.put("ADAPTER_INTERFACE", adNetworkClass.getSimpleName());
      putNetworkInfo(tags, adNetwork);
      this.sendDiagnosticEvent(DiagnosticEventType.EVENT_TYPE_FAILED_TO_FIND_ADAPTER, adUnitId, instanceId, tags, null);
   }

   /**
    * Ordinal 1 is rewarded, 2 is interstitial and 3 is banner; any other format returns without
    * sending. Only banner adds screenInfo. Because that runs after the caller's params are merged,
    * screen keys overwrite caller keys with the same name.
    */
   public final void trackAdUnitCreated(AdUnitFormat adUnitType, String adUnitId, DiagnosticParams paramBuilder) {
      HashMap tags = new HashMap();
      HashMap metrics = new HashMap();
      if (paramBuilder != null) {
         tags.putAll(paramBuilder.tags);
         metrics.putAll(paramBuilder.metrics);
      }

      DiagnosticEventType eventType;
      int ordinal = adUnitType.ordinal();
      if (ordinal != 1) {
         if (ordinal == 2) {
            eventType = DiagnosticEventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_CREATED;
         } else {
            if (ordinal != 3) {
               return;
            }

            this.screenInfo(tags, metrics);
            eventType = DiagnosticEventType.EVENT_TYPE_BANNER_ADUNIT_CREATED;
         }
      } else {
         eventType = DiagnosticEventType.EVENT_TYPE_REWARDED_ADUNIT_CREATED;
      }

      this.sendDiagnosticEvent(eventType, adUnitId, null, tags, metrics);
   }

   /**
    * The two load counters are put first, so a metric with the same name in paramBuilder replaces
    * them. Format mapping and banner screen info follow the same rules as trackAdUnitCreated.
    */
   public final void trackAdUnitLoad(AdUnitFormat adUnitType, String adUnitId, int totalLoadCount, int unloadedLoadCount, DiagnosticParams paramBuilder) {
      HashMap tags = new HashMap();
      HashMap metrics = new HashMap();
      metrics.put("AD_UNIT_ID_TOTAL_LOAD_COUNT", totalLoadCount);
      metrics.put("AD_UNIT_ID_UNLOADED_LOAD_COUNT", unloadedLoadCount);
      if (paramBuilder != null) {
         tags.putAll(paramBuilder.tags);
         metrics.putAll(paramBuilder.metrics);
      }

      DiagnosticEventType eventType;
      int ordinal = adUnitType.ordinal();
      if (ordinal != 1) {
         if (ordinal != 2) {
            if (ordinal != 3) {
               return;
            }

            this.screenInfo(tags, metrics);
            eventType = DiagnosticEventType.EVENT_TYPE_BANNER_ADUNIT_LOAD;
         } else {
            eventType = DiagnosticEventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_LOAD;
         }
      } else {
         eventType = DiagnosticEventType.EVENT_TYPE_REWARDED_ADUNIT_LOAD;
      }

      this.sendDiagnosticEvent(eventType, adUnitId, null, tags, metrics);
   }

   /**
    * Unlike the per-format methods, this sends an event for every format. Screen info is added
    * only for banner. paramBuilder is merged last here, so its entries replace error, network or
    * screen entries with the same key.
    */
   public final void trackAdapterLoadFailed(String adUnitId, AdUnitFormat adUnitFormat, String lineItemId, String instanceId, AdNetwork adNetwork, int errorCode, String errorMessage, long elapsedTime, DiagnosticParams paramBuilder) {
      HashMap tags = new HashMap();
      tags.put("ERROR_TYPE", "ADAPTER_LOAD_ERROR_".concat(com.applovin.mediation.adapters.b.A(errorCode)));
      tags.put("ERROR_MESSAGE", errorMessage);
      tags.put("LINE_ITEM_ID", lineItemId);
      putNetworkInfo(tags, adNetwork);
      HashMap metrics = new HashMap();
      metrics.put("ADAPTER_FAILED_TO_LOAD_TIME_MS", (int)okhttp3.internal.platform.l.a(elapsedTime));
      if (adUnitFormat == AdUnitFormat.AD_UNIT_FORMAT_BANNER) {
         this.screenInfo(tags, metrics);
      }

      if (paramBuilder != null) {
         tags.putAll(paramBuilder.tags);
         metrics.putAll(paramBuilder.metrics);
      }

      this.sendDiagnosticEvent(DiagnosticEventType.EVENT_TYPE_ADAPTER_LOAD_FAILED, adUnitId, instanceId, tags, metrics);
   }

   /**
    * ERROR_TYPE is LOAD_ERROR_ followed by loadError's string form. Formats other than rewarded,
    * interstitial and banner send nothing, even though their tags were already built.
    */
   public final void trackAdUnitLoadFailed(AdUnitFormat adUnitType, String adUnitId, String instanceId, LoadError loadError, long elapsedTime, DiagnosticParams paramBuilder) {
      HashMap tags = new HashMap();
      tags.put("ERROR_TYPE", "LOAD_ERROR_" + loadError);
      HashMap metrics = new HashMap();
      metrics.put("AD_UNIT_FAILED_TO_LOAD_TIME_MS", (int)okhttp3.internal.platform.l.a(elapsedTime));
      if (paramBuilder != null) {
         tags.putAll(paramBuilder.tags);
         metrics.putAll(paramBuilder.metrics);
      }

      DiagnosticEventType eventType;
      int ordinal = adUnitType.ordinal();
      if (ordinal != 1) {
         if (ordinal == 2) {
            eventType = DiagnosticEventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_LOAD_FAILED;
         } else {
            if (ordinal != 3) {
               return;
            }

            this.screenInfo(tags, metrics);
            eventType = DiagnosticEventType.EVENT_TYPE_BANNER_ADUNIT_LOAD_FAILED;
         }
      } else {
         eventType = DiagnosticEventType.EVENT_TYPE_REWARDED_ADUNIT_LOAD_FAILED;
      }

      this.sendDiagnosticEvent(eventType, adUnitId, instanceId, tags, metrics);
   }

   /**
    * Only rewarded (ordinal 1) and interstitial (ordinal 2) produce an event; banner and any other
    * format return without sending. No metrics are attached.
    */
   public final void trackAdUnitShowFailed(AdUnitFormat adUnitType, String adUnitId, String instanceId, String lineItemId, AdNetwork adNetwork, Enums.UsageType usageType, int errorCode, String errorMessage) {
      HashMap tags = androidx.exifinterface.media.a.n("LINE_ITEM_ID", lineItemId);
      String errorName;
      // errorCode 1 becomes AD_NOT_LOADED, 2 becomes ACTION_BLOCKED, and any other value becomes
      // the text null. For example, 2 yields the tag SHOW_ERROR_ACTION_BLOCKED.
      if (errorCode != 1) {
         if (errorCode != 2) {
            errorName = "null";
         } else {
            errorName = "ACTION_BLOCKED";
         }
      } else {
         errorName = "AD_NOT_LOADED";
      }

      tags.put("ERROR_TYPE", "SHOW_ERROR_".concat(errorName));
      tags.put("USAGE_TYPE", usageTypeName(usageType));
      tags.put("ERROR_MESSAGE", errorMessage);
      putNetworkInfo(tags, adNetwork);
      DiagnosticEventType eventType;
      int ordinal = adUnitType.ordinal();
      if (ordinal != 1) {
         if (ordinal != 2) {
            return;
         }

         eventType = DiagnosticEventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_SHOW_FAILED;
      } else {
         eventType = DiagnosticEventType.EVENT_TYPE_REWARDED_ADUNIT_SHOW_FAILED;
      }

      this.sendDiagnosticEvent(eventType, adUnitId, instanceId, tags, null);
   }

   /**
    * Follows the same format rule as trackAdUnitShowFailed. The error type here is
    * ADAPTER_SHOW_ERROR_ followed by the AdapterShowError's string form.
    */
   public final void trackAdapterShowFailed(AdUnitFormat adUnitType, String adUnitId, String instanceId, String lineItemId, AdNetwork adNetwork, Enums.UsageType usageType, AdapterShowError adapterError, String errorMessage) {
      HashMap tags = androidx.exifinterface.media.a.n("LINE_ITEM_ID", lineItemId);
      tags.put("ERROR_TYPE", "ADAPTER_SHOW_ERROR_" + adapterError);
      tags.put("USAGE_TYPE", usageTypeName(usageType));
      tags.put("ERROR_MESSAGE", errorMessage);
      putNetworkInfo(tags, adNetwork);
      DiagnosticEventType eventType;
      int ordinal = adUnitType.ordinal();
      if (ordinal != 1) {
         if (ordinal != 2) {
            return;
         }

         eventType = DiagnosticEventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_SHOW_FAILED;
      } else {
         eventType = DiagnosticEventType.EVENT_TYPE_REWARDED_ADUNIT_SHOW_FAILED;
      }

      this.sendDiagnosticEvent(eventType, adUnitId, instanceId, tags, null);
   }

   /**
    * Sends the elapsed time as the AD_UNIT_LOADED_TO_SHOW_TIME_MS metric. Only rewarded and
    * interstitial formats are reported; others return without sending.
    */
   public final void trackAdUnitShow(AdUnitFormat adUnitType, String adUnitId, String instanceId, AdNetwork adNetwork, Enums.UsageType usageType, long elapsedTime) {
      HashMap tags = new HashMap();
      tags.put("USAGE_TYPE", usageTypeName(usageType));
      putNetworkInfo(tags, adNetwork);
      HashMap metrics = new HashMap();
      metrics.put("AD_UNIT_LOADED_TO_SHOW_TIME_MS", (int)okhttp3.internal.platform.l.a(elapsedTime));
      DiagnosticEventType eventType;
      int ordinal = adUnitType.ordinal();
      if (ordinal != 1) {
         if (ordinal != 2) {
            return;
         }

         eventType = DiagnosticEventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_SHOW;
      } else {
         eventType = DiagnosticEventType.EVENT_TYPE_REWARDED_ADUNIT_SHOW;
      }

      this.sendDiagnosticEvent(eventType, adUnitId, instanceId, tags, metrics);
   }

   public final void trackHeaderBiddingTokenError(String adUnitId, AdNetwork adNetwork, AdStatus adapterStatus, int errorCode, String errorMessage, long elapsedTime) {
      HashMap tags = new HashMap();
      putNetworkInfo(tags, adNetwork);
      String errorName;
      // Codes 1 to 6 map to names and anything else maps to the text null. For example, 4 gives
      // HEADER_BIDDING_TOKEN_ERROR_AD_NETWORK_TIMED_OUT.
      switch(errorCode) {
      case 1:
         errorName = "UNKNOWN";
         break;
      case 2:
         errorName = "NO_TOKEN";
         break;
      case 3:
         errorName = "AD_NETWORK_ERROR";
         break;
      case 4:
         errorName = "AD_NETWORK_TIMED_OUT";
         break;
      case 5:
         errorName = "AD_NETWORK_INITIALIZING";
         break;
      case 6:
         errorName = "AD_NETWORK_FAILED_TO_INITIALIZE";
         break;
      default:
         errorName = "null";
      }

      tags.put("ERROR_TYPE", "HEADER_BIDDING_TOKEN_ERROR_" + errorName);
      tags.put("ERROR_MESSAGE", errorMessage);
      // adapterStatus must not be null, because name() is called on it.
      tags.put("ADAPTER_INITIALIZATION_STATE", adapterStatus.name());
      HashMap metrics = new HashMap();
      // elapsedTime is narrowed directly to int, so values beyond Integer.MAX_VALUE wrap around.
      metrics.put("TOKEN_OPERATION_TIME_ELAPSED_IN_MILLISECONDS", (int)elapsedTime);
      this.sendDiagnosticEvent(DiagnosticEventType.EVENT_TYPE_GET_HB_TOKEN_FAILED, adUnitId, null, tags, metrics);
   }

   /**
    * Common end point of every track method. A null instance id becomes the fixed fallback string.
    * A null ad unit id or session id leaves that field unset. Each event gets a fresh random UUID
    * as its event id.
    */
   public final void sendDiagnosticEvent(DiagnosticEventType diagnosticEventType, String adUnitId, String instanceId, HashMap tags, HashMap metrics) {
      if (!this.enabled) {
         return;
      }

      String eventInstanceId = instanceId == null ? "00000000-0000-0000-0000-000000000000" : instanceId;
      DiagnosticsEvent.Builder builder = DiagnosticsEvent.newBuilder();
      builder.setPlatform(this.platform);
      DeviceInfoService deviceInfoService = (DeviceInfoService)this.deviceInfo;
      builder.setOsVersion(deviceInfoService.osVersion);
      builder.setConnectionType(deviceInfoService.getConnectionInfo().getType());
      builder.setDeviceModel(deviceInfoService.deviceModel);
      GameInfoProvider gameInfoProvider = (GameInfoProvider)this.gameInfo;
      builder.setGameId(gameInfoProvider.getGameId());
      builder.setSdkVersion(gameInfoProvider.sdkVersion);
      builder.setEventType(diagnosticEventType);
      builder.setTimestamp(okhttp3.internal.platform.l.b());
      builder.setInstanceId(eventInstanceId);
      builder.setEventId(UUID.randomUUID().toString());
      // The adapter setting is read from adapterSettings.dependency, which must hold the settings
      // type used in this cast.
      builder.setAdapterSetting(((AdMobSettings)this.adapterSettings.dependency).value);
      if (adUnitId != null) {
         builder.setAdUnitId(adUnitId);
      }

      String sessionId = gameInfoProvider.sessionInfo.sessionId;
      if (sessionId != null) {
         builder.setSessionId(sessionId);
      }

      if (tags != null) {
         // Tags without a value are not sent.
         Iterator it = tags.entrySet().iterator();
         // Removal goes through the iterator so the loop does not hit
         // ConcurrentModificationException. This also changes the map the caller passed in.
         while(it.hasNext()) {
            Map.Entry entry = (Map.Entry)it.next();
            if (entry.getValue() != null && !((String)entry.getValue()).isEmpty()) {
               continue;
            }

            it.remove();
         }

         // If every tag was filtered out, no tags are added to the event.
         if (tags.size() > 0) {
            builder.putAllTags(tags);
         }
      }

      if (metrics != null && metrics.size() > 0) {
         builder.putAllMetrics(metrics);
      }

      // Building, serializing and the post call are all inside this try. Any exception is passed
      // to a.j and not rethrown, so the track methods do not throw from here.
      try {
         DiagnosticsEvent event = builder.build();
         com.facebook.ads.a client = this.httpClient;
         byte[] bytes = event.toByteArray();
         StringBuilder url = new StringBuilder();
         // If no DIAGNOSTICS host is configured, the URL is only the path /api/v2/diagnostic.
         String host = (String)((LinkedHashMap)this.endpoints.dependency).get(HostnameType.DIAGNOSTICS);
         client.postEvent(bytes, url.append(host == null ? "" : host).append("/api/v2/diagnostic").toString(), new DiagnosticEventListener(diagnosticEventType));
      } catch (Exception exception) {
         com.facebook.ads.a.j("Send Diagnostic Event Exception: ", exception);
      }
   }

   /**
    * Android orientation 1 becomes PORTRAIT and 2 becomes LANDSCAPE, through an intermediate kind;
    * any other value becomes OTHER. Width and height are divided by density and truncated, so 1080
    * px at density 2.75 gives 392. A density of 0 leaves the raw pixel counts.
    */
   public final void screenInfo(HashMap tags, HashMap metrics) {
      DeviceInfoService deviceInfoService = (DeviceInfoService)this.deviceInfo;
      int orientation = deviceInfoService.context.getResources().getConfiguration().orientation;
      int orientationKind = 2;
      if (orientation != 1) {
         if (orientation != 2) {
            orientationKind = 3;
         } else {
            orientationKind = 1;
         }
      }

      String orientationName;
      if (orientationKind != 1) {
         if (orientationKind != 2) {
            if (orientationKind != 3) {
               throw null;
            }

            orientationName = "OTHER";
         } else {
            orientationName = "PORTRAIT";
         }
      } else {
         orientationName = "LANDSCAPE";
      }

      tags.put("SCREEN_ORIENTATION", orientationName);
      // Density is sent as a string tag because tags carry strings only; the metrics carry the
      // converted sizes.
      tags.put("PX_CONVERSION_RATE", String.valueOf(deviceInfoService.density));
      float density = deviceInfoService.density;
      int width = deviceInfoService.screenWidth;
      metrics.put("SCREEN_WIDTH", density != 0.0F ? (int)((float)width / density) : width);
      density = deviceInfoService.density;
      int height = deviceInfoService.screenHeight;
      metrics.put("SCREEN_HEIGHT", density != 0.0F ? (int)((float)height / density) : height);
   }
}
