package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import java.util.HashMap;

/** The values of a line item while WaterfallBuilder reads them from the configuration. */
public class LineItemBuilder {
    public String id;
    public AdNetwork adNetwork;
    public HashMap<String, String> parameters;
    public String currency;
    public String name;
    public Enums.UsageType usageType;
    public long loadTimeoutMs;
    public long revenueMicros;
    public Enums.PubRevAccuracy revenueAccuracy;
    public Enums.LineItemPriorityType priorityType;
}
