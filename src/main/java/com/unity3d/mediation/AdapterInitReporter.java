/*
 * Measures and reports one ad network adapter's initialization. The constructor captures a
 * monotonic start time, the network name, and the adapter and network SDK version strings.
 * onInitialized or onError later computes the elapsed milliseconds and sends a success or failure
 * event through the EventSender, with the network and any extras as properties and the elapsed
 * time as the SDK_INIT_TIME_MS metric.
 */
package com.unity3d.mediation;

import android.os.SystemClock;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.AdapterSummary;
import com.unity3d.mediation.mediationadapter.InitializationListener;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.tracking.EventSender;
import com.unity3d.mediation.tracking.EventSink;
import com.unity3d.mediation.tracking.v2.proto.EventType;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapter Initialization Reporter.
 */
public final class AdapterInitReporter implements InitializationListener
{
    public final Enums.AdNetworkName adNetwork;
    public final String adapterVersion;
    public final String sdkVersion;
    public final Map extras;
    public final EventSink eventSink;
    public final long initStartTime;

    public AdapterInitReporter(final HashMap extras,
                               final NetworkNameResolver nameResolver,
                               final EventSink eventSink)
    {
        // Timing starts here, so the reporter should be created just before initialization begins;
        // elapsedRealtime is unaffected by wall-clock changes.
        initStartTime = SystemClock.elapsedRealtime();
        adNetwork = nameResolver.getAdNetworkName();

        final AdapterSummary adapterSummary = MediationAdaptersManager
            .INSTANCE
            .getInfoForAdNetwork(okhttp3.internal.platform.l.e(nameResolver.getAdNetworkName()));
        // Each version string falls back to "N/A" when no summary is registered for the network.
        adapterVersion = adapterSummary == null ? "N/A" : adapterSummary.adapterSDKVersion;

        final AdapterSummary adNetworkSummary = MediationAdaptersManager
            .INSTANCE
            .getInfoForAdNetwork(okhttp3.internal.platform.l.e(nameResolver.getAdNetworkName()));
        sdkVersion = adNetworkSummary == null ? "N/A" : adNetworkSummary.adNetworkSDKVersion;

        this.extras = extras;
        this.eventSink = eventSink;
    }

    @Override
    public void onInitialized()
    {
        final long elapsedInitTime = SystemClock.elapsedRealtime() - initStartTime;

        com.facebook.ads.a.i(adNetwork + " adapter initialized. Adapter Version: " + adapterVersion +
            ". SDK Version: " + sdkVersion + ".");
        final AdNetwork network = okhttp3.internal.platform.l.e(adNetwork);
        // The sink must be an EventSender, or this cast throws.
        final EventSender sender = (EventSender) eventSink;

        final HashMap properties = new HashMap<>();
        EventSender.putAdNetwork(properties, network);
        // Extras are optional; without them the network is the only property sent.
        if (extras != null)
        {
            EventSender.putExtras(properties, extras);
        }

        final HashMap metrics = new HashMap<>();
        // The long elapsed time is narrowed to int for the metric.
        metrics.put("SDK_INIT_TIME_MS", (int) elapsedInitTime);
        sender.sendEvent(EventType.EVENT_TYPE_ADAPTER_INIT_SUCCESS,
            "00000000-0000-0000-0000-000000000000", null, properties, metrics);
    }

    @Override
    public void onError(int i, String s)
    {
        final long initElapsedTime = SystemClock.elapsedRealtime() - initStartTime;

        com.facebook.ads.a.m(adNetwork + " adapter failed to initialize. Adapter Version: " + adapterVersion +
            ". SDK Version: " + sdkVersion + ".");
        final AdNetwork network = okhttp3.internal.platform.l.e(adNetwork);
        final EventSender sender = (EventSender) eventSink;

        final HashMap properties = new HashMap<>();
        // The integer error code is passed through a helper and stored under
        // ADAPTER_INITIALIZATION_ERROR; a null message is left out rather than stored.
        properties.put("ADAPTER_INITIALIZATION_ERROR", com.applovin.mediation.adapters.b.y(i));
        EventSender.putAdNetwork(properties, network);
        if (extras != null)
        {
            EventSender.putExtras(properties, extras);
        }
        if (s != null)
        {
            properties.put("ERROR_MESSAGE", s);
        }

        final HashMap metrics = new HashMap<>();
        metrics.put("SDK_INIT_TIME_MS", (int) initElapsedTime);
        sender.sendEvent(EventType.EVENT_TYPE_ADAPTER_INIT_FAILED,
            "00000000-0000-0000-0000-000000000000", null, properties, metrics);
    }
}
