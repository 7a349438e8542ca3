/*
 * Turns a configuration response into a Waterfall: the waterfall id plus one LineItem per
 * configured line item, in configuration order. buildWaterfall replaces builderState at the start
 * of each call and collects the line items there, then copies them into a new Waterfall. A null
 * configuration gives a waterfall with a null id and no line items.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.waterfallservice.LineItem;
import com.unity3d.mediation.waterfallservice.LineItemBuilder;
import com.unity3d.mediation.waterfallservice.Waterfall;

import java.util.ArrayList;
import java.util.HashMap;

public final class WaterfallBuilder {
    public final Sdk.ConfigurationResponse configuration;

    public android.support.v4.media.i builderState;

    public WaterfallBuilder(Sdk.ConfigurationResponse configuration) {
        this.configuration = configuration;
        this.builderState = new android.support.v4.media.i(21);
    }

    public final Waterfall buildWaterfall() {
        android.support.v4.media.i builder = this.builderState = new android.support.v4.media.i(21);
        Sdk.ConfigurationResponse.Waterfall configWaterfall;
        String waterfallId;
        // A missing configuration or waterfall leaves the id null; the id stored here is read back
        // below as the waterfall's id.
        if (configuration != null && (configWaterfall = configuration.getAdUnit().getWaterfall()) != null) {
            waterfallId = configWaterfall.getWaterfallId();
        } else {
            waterfallId = null;
        }
        builder.c = waterfallId;
        builder = this.builderState;
        ArrayList<LineItem> lineItems = new ArrayList<>();

        // With a null configuration the loop is skipped, and the list of line items stays empty.
        if (configuration != null) {
            Sdk.ConfigurationResponse.AdUnit adUnit = configuration.getAdUnit();
            if (adUnit != null) {
                for (Sdk.ConfigurationResponse.LineItem configLineItem : adUnit.getWaterfall().getLineItemsList()) {
                    LineItemBuilder builder2 = new LineItemBuilder();
                    // Defaults are set first and then overwritten from the configured line item.
                    builder2.id = "";
                    builder2.adNetwork = AdNetwork.UNKNOWN;
                    // Each item gets its own builder and parameters map, so items never share one
                    // map.
                    builder2.parameters = new HashMap<String, String>();
                    builder2.currency = "";
                    builder2.name = "";
                    builder2.usageType = Enums.UsageType.UNKNOWN_USAGE_TYPE;
                    builder2.loadTimeoutMs = 30000L;
                    builder2.id = configLineItem.getLineItemId();
                    builder2.adNetwork = okhttp3.internal.platform.l.e(configLineItem.getAdNetwork());
                    configLineItem.getPubRev();
                    builder2.revenueMicros = configLineItem.getPubRevPerImpressionInMicros();
                    builder2.currency = configLineItem.getPubRevCurrency();
                    builder2.revenueAccuracy = configLineItem.getPubRevAccuracy();
                    builder2.name = configLineItem.getLineItemName();
                    builder2.priorityType = configLineItem.getLineItemPriorityType();
                    builder2.usageType = configLineItem.getLineItemUsageType();
                    builder2.parameters.putAll(configLineItem.getItemParametersMap());
                    // A zero timeout from the configuration falls back to 30 seconds
                    long loadTimeoutInMilliseconds = configLineItem.getLoadTimeoutInMilliseconds();
                    // For example, a configured value of 0 gives 30000 ms, and 5000 gives 5000 ms.
                    if (loadTimeoutInMilliseconds != 0L) {
                        builder2.loadTimeoutMs = loadTimeoutInMilliseconds;
                    } else {
                        builder2.loadTimeoutMs = 30000L;
                    }
                    LineItem lineItem = new LineItem(builder2);
                    lineItems.add(lineItem);
                }
            }
        }

        ((ArrayList) builder.d_3).addAll(lineItems);


        Waterfall waterfall = new Waterfall();
        waterfall.id = (String) builder.c;
        // The waterfall gets a new ArrayList built from the builder's list, not the builder's list
        // itself.
        waterfall.lineItems = new ArrayList<>((ArrayList) builder.d_3);

        return waterfall;
    }
}
