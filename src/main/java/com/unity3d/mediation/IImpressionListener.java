package com.unity3d.mediation;

/** The app's impression listener; data is null when the impression carries none. */
public interface IImpressionListener {
    void onImpression(String adUnitId, ImpressionData impressionData);
}
