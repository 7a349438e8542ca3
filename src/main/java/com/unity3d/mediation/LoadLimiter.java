package com.unity3d.mediation;

/** Limits how often an ad unit may be loaded. */
public interface LoadLimiter {
    void recordLoadRequest(String adUnitId) throws TooManyLoadRequestsException;
}
