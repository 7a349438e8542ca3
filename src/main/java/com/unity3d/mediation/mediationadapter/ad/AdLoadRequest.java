package com.unity3d.mediation.mediationadapter.ad;

/**
 * What an ad's load reports to: the load callback of the line item being loaded.
 */
public interface AdLoadRequest {
}
