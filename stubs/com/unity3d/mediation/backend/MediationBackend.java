// Stand-in for the mediation SDK's backend (instantiation, tracking, diagnostics and S2S services), which
// runs no real service here: a local HTTP server (JDK httpserver on 127.0.0.1) that answers the SDK's
// initialization and ad-unit configuration requests from its settings file and records, decoded, every
// protobuf posted to it. MediationCore.BACKEND_SETTING points the SDK's hostnames at it.
package com.unity3d.mediation.backend;

import com.google.protobuf.Message;
import com.google.protobuf.TextFormat;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.s2s.v1.proto.S2SEvent;
import com.unity3d.mediation.tracking.v2.proto.AdUnitEvent;
import com.unity3d.mediation.tracking.v2.proto.DiagnosticsEvent;
import com.unity3d.mediation.tracking.v2.proto.InitializationEvent;
import com.unity3d.mediation.tracking.v2.proto.LineItemEvent;
import com.unity3d.mediation.tracking.v2.proto.WaterfallEvent;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public final class MediationBackend {
    /** One decoded request: the path it was posted to and its message. */
    public static final class Recorded {
        public final String path;
        public final Message message;

        Recorded(String path, Message message) {
            this.path = path;
            this.message = message;
        }

        @Override
        public String toString() {
            return path + " " + message.getDescriptorForType().getName() + " {" + TextFormat.shortDebugString(message) + "}";
        }
    }

    public final Properties settings = new Properties();
    public final List<Recorded> recorded = new CopyOnWriteArrayList<>();
    /** Paths answered with 500, to see how the SDK takes a failing service. */
    public final Set<String> failing = new CopyOnWriteArraySet<>();
    private final HttpServer server;

    /** Starts on a free port of 127.0.0.1 with the settings of the given class-path resource. */
    public MediationBackend(String settingsResource) throws IOException {
        try (InputStream in = MediationBackend.class.getClassLoader().getResourceAsStream(settingsResource)) {
            if (in == null) {
                throw new IOException("No settings file " + settingsResource);
            }
            settings.load(in);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** What was posted to the path, in order. */
    public List<Message> recorded(String path) {
        List<Message> messages = new ArrayList<>();
        for (Recorded r : recorded) {
            if (r.path.equals(path)) {
                messages.add(r.message);
            }
        }
        return messages;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] answer = new byte[0];
        int status = failing.contains(path) ? 500 : 200;
        try {
            switch (path) {
                case "/api/v1/initialize":
                    recorded.add(new Recorded(path, Sdk.InitializationRequest.parseFrom(body)));
                    answer = initialization().toByteArray();
                    break;
                case "/api/v1/configuration":
                    Sdk.ConfigurationRequest request = Sdk.ConfigurationRequest.parseFrom(body);
                    recorded.add(new Recorded(path, request));
                    answer = configuration(request.getAdUnitId()).toByteArray();
                    break;
                case "/api/v2/diagnostic":
                    recorded.add(new Recorded(path, DiagnosticsEvent.parseFrom(body)));
                    break;
                case "/api/v2/tracking/initialization":
                    recorded.add(new Recorded(path, InitializationEvent.parseFrom(body)));
                    break;
                case "/api/v2/tracking/adunit":
                    recorded.add(new Recorded(path, AdUnitEvent.parseFrom(body)));
                    break;
                case "/api/v2/tracking/waterfall":
                    recorded.add(new Recorded(path, WaterfallEvent.parseFrom(body)));
                    break;
                case "/api/v2/tracking/lineitem":
                    recorded.add(new Recorded(path, LineItemEvent.parseFrom(body)));
                    break;
                case "/api/v1/events":
                    recorded.add(new Recorded(path, S2SEvent.parseFrom(body)));
                    break;
                default:
                    status = 404;
            }
        } catch (IOException e) {
            status = 400;
        }
        if (status != 200) {
            answer = new byte[0];
        }
        exchange.getResponseHeaders().set("Content-Type", "application/protobuf");
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** Every service at this server, and the SDK settings from the settings file. */
    private Sdk.InitializationResponse initialization() {
        String url = url();
        return Sdk.InitializationResponse.newBuilder()
                .setHostNames(Sdk.HostNames.newBuilder().setWaterfallInstantiationHostname(url).setTrackingHostname(url)
                        .setDiagnosticEventHostname(url).setS2SHostname(url))
                .setSdkConfiguration(Sdk.InitializationResponse.SdkConfiguration.newBuilder()
                        .setHttpMaxNumRetries(Integer.parseInt(settings.getProperty("httpMaxNumRetries", "0")))
                        .setMaximumLoadAttemptsPerAdUnitIdCount(Integer.parseInt(settings.getProperty("maxLoadAttempts", "0")))
                        .setMaximumLoadAttemptsTimeframeInMilliseconds(Long.parseLong(settings.getProperty("loadWindowMs", "0")))
                        .setAnrMonitorEnabled(Boolean.parseBoolean(settings.getProperty("anrMonitor", "false"))))
                .build();
    }

    /**
     * The ad unit of the settings line "adunit.ID=FORMAT:NETWORK,NETWORK": its format and a waterfall
     * with one line item per network, in that order, each with the "params.NETWORK" parameters. An
     * unknown ad unit gets an answer without one.
     */
    private Sdk.ConfigurationResponse configuration(String adUnitId) {
        Sdk.ConfigurationResponse.Builder response = Sdk.ConfigurationResponse.newBuilder()
                .setInstanceId(UUID.randomUUID().toString()).setIsoCountryCode("US");
        String line = settings.getProperty("adunit." + adUnitId);
        if (line == null) {
            return response.build();
        }
        String[] formatAndNetworks = line.split(":");
        Sdk.ConfigurationResponse.Waterfall.Builder waterfall = Sdk.ConfigurationResponse.Waterfall.newBuilder()
                .setWaterfallId(UUID.randomUUID().toString());
        int position = 0;
        for (String network : formatAndNetworks.length > 1 ? formatAndNetworks[1].split(",") : new String[0]) {
            Sdk.ConfigurationResponse.LineItem.Builder item = Sdk.ConfigurationResponse.LineItem.newBuilder()
                    .setLineItemId(adUnitId + "-" + (++position) + "-" + network)
                    .setLineItemName(network + " line item " + position)
                    .setAdNetwork(Enums.AdNetworkName.valueOf(network.trim()))
                    .setLineItemUsageType(Enums.UsageType.USAGE_TYPE_TRADITIONAL)
                    .setLineItemPriorityType(Enums.LineItemPriorityType.LINE_ITEM_PRIORITY_TYPE_STANDARD)
                    .setPubRevAccuracy(Enums.PubRevAccuracy.PUB_REV_ACCURACY_ESTIMATED)
                    .setPubRevPerImpressionInMicros(1000L * position).setPubRevCurrency("USD")
                    .setLoadTimeoutInMilliseconds(Long.parseLong(settings.getProperty("loadTimeoutMs", "0")));
            for (String pair : settings.getProperty("params." + network.trim(), "").split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    item.putItemParameters(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
            waterfall.addLineItems(item);
        }
        return response.setAdUnit(Sdk.ConfigurationResponse.AdUnit.newBuilder().setAdUnitId(adUnitId)
                .setAdUnitName(adUnitId).setAdUnitFormat(Enums.AdUnitFormat.valueOf(formatAndNetworks[0].trim()))
                .setWaterfall(waterfall)).build();
    }
}
