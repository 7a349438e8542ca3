package com.unity3d.mediation.admobadapter.admob;

/**
 * The session holder c1 builds; w0 reads its id as c.
 */
public final class d extends AdMobSettings {
    public final String c = sessionId;
}
