/*
 * Copies one impression's fields from an AdData into an immutable value for the app's impression
 * listeners. Every field is read once, at construction. Assigning new values to the AdData's
 * fields later does not change an instance already built.
 */
package com.unity3d.mediation;

/** The published data of one impression, copied from the ad's AdData when it happens. */
public final class ImpressionData {
    public final String impressionId;
    public final String timestamp;
    public final String adUnitId;
    public final String adUnitName;
    public final String adUnitFormat;
    public final String networkName;
    public final String lineItemId;
    public final String lineItemName;
    public final String lineItemPriority;
    public final String currency;
    public final double revenue;
    public final String revenueAccuracy;
    public final String countryCode;
    public final String gameId;
    public final String instanceId;

    /**
     * A null data throws NullPointerException on the first field read.
     */
    public ImpressionData(AdData data) {
        this.impressionId = data.impressionId;
        this.timestamp = data.timestamp;
        this.adUnitId = data.adUnitId;
        this.adUnitName = data.adUnitName;
        this.adUnitFormat = data.adUnitFormat;
        this.networkName = data.networkName;
        this.lineItemId = data.lineItemId;
        this.lineItemName = data.lineItemName;
        // lineItemPriority is filled from the AdData's priorityType. It is the only field whose
        // name differs between the two types.
        this.lineItemPriority = data.priorityType;
        this.currency = data.currency;
        this.revenue = data.revenue;
        this.revenueAccuracy = data.revenueAccuracy;
        this.countryCode = data.countryCode;
        this.gameId = data.gameId;
        this.instanceId = data.instanceId;
    }
}
