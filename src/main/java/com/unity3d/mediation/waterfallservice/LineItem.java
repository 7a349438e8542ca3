/*
 * Copies the values of a LineItemBuilder into final fields, so a line item keeps its values when
 * the builder is later changed or reused.
 */
package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import java.util.HashMap;

/** One network placement of a waterfall, tried for at most timeoutMillis. */
public class LineItem {
    public final String id;
    public final String name;
    public final String currency;
    public final AdNetwork adNetwork;
    public final Enums.UsageType usageType;
    public final long timeoutMillis;
    public final HashMap<String, Object> parameters;
    public final long revenueMicros;
    public final Enums.LineItemPriorityType priorityType;
    public final Enums.PubRevAccuracy revenueAccuracy;

    public LineItem(LineItemBuilder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.currency = builder.currency;
        this.adNetwork = builder.adNetwork;
        this.usageType = builder.usageType;
        this.timeoutMillis = builder.loadTimeoutMs;
        // Copies the builder's string parameters into a new map, so later edits to the builder's
        // map do not reach this item. A null builder map makes this constructor throw
        // NullPointerException.
        this.parameters = new HashMap<>(builder.parameters);
        this.revenueMicros = builder.revenueMicros;
        this.priorityType = builder.priorityType;
        this.revenueAccuracy = builder.revenueAccuracy;
    }
}
