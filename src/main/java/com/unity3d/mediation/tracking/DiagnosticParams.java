package com.unity3d.mediation.tracking;

import java.util.HashMap;

/** Extra tags and metrics a caller adds to a diagnostic event. */
public class DiagnosticParams {
    public final HashMap<String, String> tags = new HashMap<>();
    public final HashMap<String, Integer> metrics = new HashMap<>();
}
