package com.unity3d.mediation.admobadapter.admob;

import java.util.UUID;

/**
 * The session of the mediation SDK: its id goes into every diagnostic and S2S event, with the
 * adapter setting value.
 */
public class AdMobSettings {
    public final String sessionId = UUID.randomUUID().toString();
    public volatile String value = "";
}
