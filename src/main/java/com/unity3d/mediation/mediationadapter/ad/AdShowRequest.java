package com.unity3d.mediation.mediationadapter.ad;

/**
 * What an ad's show reports to: the show callbacks extend it, as the request handed to show is
 * the callback itself.
 */
public interface AdShowRequest {
}
