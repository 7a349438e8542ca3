/*
 * Builds an ad unit's configuration request, posts it as protobuf bytes to the host mapped to
 * INSTANTIATION, and parses the answer. getConfiguration counts the request for the ad unit before
 * sending it and resets the count only after the answer parses, so a failed post or parse leaves
 * the count raised. post is the transport shared with the initialization subclass. It turns a
 * malformed url into an IOException and closes each response through try-with-resources. The
 * session id is read from the session holder at each call.
 */
package com.unity3d.mediation.instantiationservice;

import com.unity3d.mediation.HostnameType;
import com.unity3d.mediation.RequestCounter;
import com.unity3d.mediation.admobadapter.admob.AdMobSettings;
import com.unity3d.mediation.deviceinfo.DeviceInfoService;
import com.unity3d.mediation.gameinfo.GameInfoProvider;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.tracking.DiagnosticEventTracker;
import com.unity3d.mediation.utilities.DefaultSharedReference;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts protobuf requests to the INSTANTIATION host and parses its answers. A non-2xx answer is
 * reported as an instantiation HTTP error and thrown as IOException.
 */
public class ConfigurationClient implements ConfigurationService {
    /**
     * Content type of every posted body, with its charset parameter sent as given.
     */
    public static final MediaType PROTOBUF = MediaType.get("application/protobuf; charset=utf-8");
    public final GameInfoProvider gameInfo;
    public final com.facebook.ads.a hostnames;
    public final com.facebook.ads.a httpClient;
    public final com.facebook.ads.a session;
    public final DiagnosticEventTracker diagnostics;
    public final DefaultSharedReference sharedReference;
    public final DeviceInfoService deviceInfo;
    public final RequestCounter requestCounter;
    /**
     * One client serves every call, with a 60-second timeout covering the whole call; a stalled
     * call surfaces as an IOException from execute.
     */
    public final OkHttpClient client = new OkHttpClient.Builder().callTimeout(60, TimeUnit.SECONDS).build();

    public ConfigurationClient(GameInfoProvider gameInfo, com.facebook.ads.a hostnames, com.facebook.ads.a httpClient, com.facebook.ads.a session,
                               DiagnosticEventTracker diagnostics, DefaultSharedReference sharedReference, DeviceInfoService deviceInfo,
                               RequestCounter requestCounter) {
        this.gameInfo = gameInfo;
        this.hostnames = hostnames;
        this.httpClient = httpClient;
        this.session = session;
        this.diagnostics = diagnostics;
        this.sharedReference = sharedReference;
        this.deviceInfo = deviceInfo;
        this.requestCounter = requestCounter;
    }

    /**
     * Casts the holder's dependency to AdMobSettings on each call, so the id reflects whatever the
     * holder holds at request time; a dependency of another type throws ClassCastException.
     */
    public String sessionId() {
        return ((AdMobSettings) session.dependency).sessionId;
    }

    /** Posts the body to the path on the INSTANTIATION host and returns the answer's bytes. */
    public byte[] post(String path, byte[] body, String requestId) throws IOException {
        // A missing INSTANTIATION entry gives an empty host, so the url is only the path, such as
        // "/api/v1/configuration". Request.Builder rejects that url, and the catch below reports
        // it as an IOException.
        String host = (String) ((Map) hostnames.dependency).get(HostnameType.INSTANTIATION);
        String url = (host == null ? "" : host) + path;
        Request request;
        try {
            request = new Request.Builder().url(url).post(RequestBody.create(body, PROTOBUF)).build();
        } catch (IllegalArgumentException e) {
            throw new IOException("Invalid instantiation url: " + url, e);
        }
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                diagnostics.trackInstantiationHttpError(requestId, url, response.code());
                throw new IOException("Instantiation service answered " + response.code() + " " + response.message());
            }
            // The body is read in full before try-with-resources closes the response.
            return response.body().bytes();
        }
    }

    @Override
    public Sdk.ConfigurationResponse getConfiguration(String adUnitId, String gameId, ArrayList mediatorIds,
                                                      Map<String, String> requestParameters, Map<String, String> requestExtras) throws IOException {
        // Counted before anything can fail, so each attempt raises the count by one.
        requestCounter.increment(adUnitId);
        Sdk.ConfigurationRequest.Builder request = Sdk.ConfigurationRequest.newBuilder()
                .setAdUnitId(adUnitId)
                .setGameId(gameId == null ? "" : gameId)
                .setSdkVersion(gameInfo.sdkVersion)
                .setSessionId(sessionId())
                .putAllRequestParameters(requestParameters)
                .putAllRequestExtras(requestExtras);
        // Null mediator ids add none; each element is sent as its String.valueOf text, so Integer
        // 7 becomes "7".
        if (mediatorIds != null) {
            for (Object id : mediatorIds) {
                request.addMediatorIds(String.valueOf(id));
            }
        }
        Sdk.ConfigurationResponse response = Sdk.ConfigurationResponse.parseFrom(
                post("/api/v1/configuration", request.build().toByteArray(), adUnitId));
        // Reached only after a successful post and parse; any IOException skips the reset.
        requestCounter.reset(adUnitId);
        return response;
    }
}
