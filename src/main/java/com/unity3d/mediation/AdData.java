/*
 * A mutable record of a loaded ad's line item, revenue and identifiers, filled field by field and
 * then handed to ImpressionData.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;

/** What is known of a loaded ad: its line item, revenue and identifiers. */
public class AdData {
    public String impressionId;
    public String timestamp;
    public String currency;
    public String networkName;
    public String lineItemId;
    public String lineItemName;
    public String priorityType;
    public String adUnitId;
    public String gameId;
    public String countryCode;
    public String adUnitName;
    public String adUnitFormat;
    public String instanceId;
    public String revenueAccuracy;
    public double revenue;
    public long revenueMicros;
    public Object adInfo;

    public void setAdUnitFormat(Enums.AdUnitFormat format) {
        // A null format leaves adUnitFormat null instead of throwing; otherwise the enum
        // constant's name is stored.
        this.adUnitFormat = format == null ? null : format.name();
    }

    public ImpressionData buildImpressionData() {
        // Passes this record itself to the ImpressionData constructor.
        return new ImpressionData(this);
    }
}
