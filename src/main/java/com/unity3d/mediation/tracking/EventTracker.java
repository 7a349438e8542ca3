/*
 * Builds protobuf tracking events for ad unit actions, initialization, line items and waterfalls.
 * Each track method first builds a shared header, then resolves its path against the TRACKING host
 * with url and sets its own fields. It then invokes a TrackingEventSender with a callback that
 * gets the same url. The header carries the game, session, SDK version, ad unit and a timestamp,
 * plus instance and waterfall ids when the context holds a configuration.
 */
package com.unity3d.mediation.tracking;

import com.google.protobuf.Timestamp;
import com.unity3d.mediation.HostnameType;
import com.unity3d.mediation.admobadapter.admob.AdMobSettings;
import com.unity3d.mediation.gameinfo.GameInfoProvider;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.tracking.v2.proto.AdUnitActionType;
import com.unity3d.mediation.tracking.v2.proto.AdUnitEvent;
import com.unity3d.mediation.tracking.v2.proto.AppEventType;
import com.unity3d.mediation.tracking.v2.proto.InitializationEvent;
import com.unity3d.mediation.tracking.v2.proto.LineItemAction;
import com.unity3d.mediation.tracking.v2.proto.LineItemEvent;
import com.unity3d.mediation.tracking.v2.proto.TrackingHeader;
import com.unity3d.mediation.tracking.v2.proto.WaterfallAction;
import com.unity3d.mediation.tracking.v2.proto.WaterfallEvent;
import java.util.Map;

/**
 * Builds the tracking events (protobuf) of ad units, line items, waterfalls and the
 * initialization and posts each to the TRACKING host through TrackingEventSender.
 */
public class EventTracker implements TrackingClient, MediationEventTracker {
    /**
     * url reads its dependency as a map from HostnameType to a host string, and header casts the
     * session's dependency to AdMobSettings.
     */
    public final com.facebook.ads.a hostnames;
    public final com.facebook.ads.a session;
    public final com.facebook.ads.a httpClient;
    public final EventSink eventSink;
    public final com.unity3d.mediation.deviceinfo.DeviceInfoService deviceInfo;
    public final GameInfoProvider gameInfo;
    public final com.unity3d.mediation.retrymanager.RetryManager retryManager;

    public EventTracker(com.facebook.ads.a hostnames, com.facebook.ads.a session, com.facebook.ads.a httpClient,
                        DiagnosticEventTracker eventSink, com.unity3d.mediation.deviceinfo.DeviceInfoService deviceInfo,
                        GameInfoProvider gameInfo, com.unity3d.mediation.retrymanager.RetryManager retryManager) {
        this.hostnames = hostnames;
        this.session = session;
        this.httpClient = httpClient;
        this.eventSink = eventSink;
        this.deviceInfo = deviceInfo;
        this.gameInfo = gameInfo;
        this.retryManager = retryManager;
    }

    /**
     * A null network is reported as the name of AdNetwork.UNKNOWN, so the result is never null.
     */
    public static String networkName(AdNetwork adNetwork) {
        return adNetwork == null ? AdNetwork.UNKNOWN.name() : adNetwork.name();
    }

    /**
     * A missing TRACKING entry gives an empty host, so the result is the bare path, for example
     * /api/v2/tracking/adunit, rather than a string that begins with null.
     */
    public String url(String path) {
        String host = (String) ((Map) hostnames.dependency).get(HostnameType.TRACKING);
        return (host == null ? "" : host) + path;
    }

    /**
     * Null game and ad unit ids become empty strings because protobuf string setters reject null.
     * The timestamp splits the millisecond clock: 5250 ms gives 5 seconds and 250 × 1000000 =
     * 250000000 nanos. That product stays within int range because the remainder is at most 999.
     */
    public TrackingHeader.Builder header(String adUnitId, TrackingContext context) {
        long now = System.currentTimeMillis();
        TrackingHeader.Builder header = TrackingHeader.newBuilder()
                .setGameId(gameInfo.getGameId() == null ? "" : gameInfo.getGameId())
                .setSessionId(((AdMobSettings) session.dependency).sessionId)
                .setSdkVersion(gameInfo.sdkVersion)
                .setAdUnitId(adUnitId == null ? "" : adUnitId)
                .setTimestamp(Timestamp.newBuilder().setSeconds(now / 1000).setNanos((int) (now % 1000) * 1000000));
        // Only an AdTrackingContext, including an AdInstanceContext, adds instance and waterfall
        // ids; a null context or any other TrackingContext leaves them unset. The builder is
        // returned unbuilt so callers can still set a request id.
        if (context instanceof AdTrackingContext) {
            Sdk.ConfigurationResponse configuration = ((AdTrackingContext) context).ad;
            header.setInstanceId(configuration.getInstanceId())
                    .setWaterfallId(configuration.getAdUnit().getWaterfall().getWaterfallId());
        }
        return header;
    }

    public void trackAdUnitAction(String adUnitId, AdUnitActionType action, String requestId) {
        // No context is passed, so ad unit events carry no instance or waterfall id; a null
        // request id is sent as empty.
        TrackingHeader.Builder header = header(adUnitId, null).setRequestId(requestId == null ? "" : requestId);
        String url = url("/api/v2/tracking/adunit");
        AdUnitEvent.Builder event = AdUnitEvent.newBuilder().setHeader(header).setAction(action);
        new TrackingEventSender(this, event, url, 2)
                .invoke(new AdUnitTrackingCallback(this, adUnitId, action, url, 0));
    }

    public void trackAppEvent(AppEventType eventType) {
        String url = url("/api/v2/tracking/initialization");
        // Initialization events have no ad unit, so the header's ad unit id is empty, and the
        // callback gets the game id in its place.
        InitializationEvent.Builder event = InitializationEvent.newBuilder().setHeader(header(null, null)).setEventType(eventType);
        new TrackingEventSender(this, event, url, 1)
                .invoke(new AdUnitTrackingCallback(this, gameInfo.getGameId(), eventType, url, 1));
    }

    public void trackLineItemAction(String lineItemId, String networkName, LineItemAction action, TrackingContext context,
                                    String adUnitId, String placementId, Enums.UsageType usageType, int priority) {
        String url = url("/api/v2/tracking/lineitem");
        // Null line item and placement ids become empty strings. The network name is set as given,
        // and DiagnosticEventTracker turns the usage type into its name.
        LineItemEvent.Builder event = LineItemEvent.newBuilder().setHeader(header(adUnitId, context)).setAction(action)
                .setLineItemId(lineItemId == null ? "" : lineItemId).setAdNetwork(networkName)
                .setPlacementId(placementId == null ? "" : placementId)
                .setUsageType(DiagnosticEventTracker.usageTypeName(usageType)).setPriority(priority);
        new TrackingEventSender(this, event, url, 3)
                .invoke(new LineItemTrackingCallback(this, gameInfo.getGameId(), adUnitId, networkName, action, context, url));
    }

    @Override
    public void trackLineItemEvent(String lineItemId, String networkName, LineItemAction action, TrackingContext context,
                                   String adUnitId, String sessionId, Enums.UsageType usageType, int priority) {
        trackLineItemAction(lineItemId, networkName, action, context, adUnitId, sessionId, usageType, priority);
    }

    @Override
    public void trackWaterfallEvent(WaterfallAction action, TrackingContext context, String adUnitId, String sessionId, int priority) {
        String url = url("/api/v2/tracking/waterfall");
        // The sessionId argument becomes the header's request id, empty when null, alongside the
        // context's instance and waterfall ids.
        WaterfallEvent.Builder event = WaterfallEvent.newBuilder().setHeader(header(adUnitId, context).setRequestId(sessionId == null ? "" : sessionId))
                .setAction(action).setPriority(priority);
        new TrackingEventSender(this, event, url, 0)
                .invoke(new WaterfallTrackingCallback(this, gameInfo.getGameId(), adUnitId, action, context, url));
    }
}
