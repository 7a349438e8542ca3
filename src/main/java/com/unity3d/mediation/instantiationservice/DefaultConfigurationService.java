/*
 * Adds the initialization call to the configuration client. It builds a request from the game id,
 * SDK version, OS release, device model, session id and bundle id, and posts it to
 * /api/v1/initialize through the inherited post. The parsed answer is stored in the shared
 * reference and then returned. The call reuses the parent's client, host lookup and error
 * handling, so a non-2xx answer is tracked under the game id.
 */
package com.unity3d.mediation.instantiationservice;

import android.os.Build;
import com.unity3d.mediation.RequestCounter;
import com.unity3d.mediation.deviceinfo.DeviceInfoService;
import com.unity3d.mediation.gameinfo.GameInfoProvider;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.tracking.DiagnosticEventTracker;
import com.unity3d.mediation.utilities.DefaultSharedReference;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

/** The configuration client that also runs the SDK's initialization request. */
public class DefaultConfigurationService extends ConfigurationClient {
    public DefaultConfigurationService(GameInfoProvider gameInfo, com.facebook.ads.a hostnames, com.facebook.ads.a httpClient, com.facebook.ads.a session,
                                       DiagnosticEventTracker diagnostics, DefaultSharedReference sharedReference, DeviceInfoService deviceInfo,
                                       RequestCounter requestCounter) {
        super(gameInfo, hostnames, httpClient, session, diagnostics, sharedReference, deviceInfo, requestCounter);
    }

    /** Asks for the SDK's hostnames and settings; the answer is kept in the shared reference. */
    public Sdk.InitializationResponse initialize(String gameId, String bundleId) throws IOException {
        // A null OS release or device model is sent as an empty string, because protobuf setters
        // reject null; the game id and bundle id are passed as given.
        Sdk.InitializationRequest request = Sdk.InitializationRequest.newBuilder()
                .setGameId(gameId)
                .setSdkVersion(gameInfo.sdkVersion)
                .setOsVersion(Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE)
                .setDeviceModel(deviceInfo.deviceModel == null ? "" : deviceInfo.deviceModel)
                .setSessionId(sessionId())
                .setBundleId(bundleId)
                .build();
        Sdk.InitializationResponse response = Sdk.InitializationResponse.parseFrom(post("/api/v1/initialize", request.toByteArray(), gameId));
        // The AtomicReference is created on first use, so the set below has a target; each call
        // replaces the stored answer with the newest one.
        if (sharedReference.reference == null) {
            sharedReference.reference = new AtomicReference<>();
        }
        sharedReference.reference.set(response);
        return response;
    }
}
