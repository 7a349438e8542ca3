package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.tracking.DiagnosticParams;
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat;
import java.util.HashMap;
import java.util.Map;

/** One load of an ad unit: which unit, of which format, for which game. */
public class AdUnitRequest {
    public final String adUnitId;
    public final String gameId;
    /** The format the configuration service must answer with. */
    public final Enums.AdUnitFormat adUnitFormat;
    /** The same format as tracked. */
    public final AdUnitFormat adUnitType;
    public final Map<String, String> requestParameters = new HashMap<>();
    public final Map<String, String> requestExtras = new HashMap<>();
    public DiagnosticParams metadata;

    public AdUnitRequest(String adUnitId, String gameId, AdUnitFormat adUnitType) {
        this.adUnitId = adUnitId;
        this.gameId = gameId;
        this.adUnitType = adUnitType;
        this.adUnitFormat = Enums.AdUnitFormat.forNumber(adUnitType.getNumber());
    }
}
