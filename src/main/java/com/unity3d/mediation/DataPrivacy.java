package com.unity3d.mediation;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.EnumMap;
import java.util.Map;

/** The consent answers the app stores per privacy law; adapters get them with each ad request. */
public final class DataPrivacy {
    public static final String PREFERENCES = "unity_mediation_privacy";

    private DataPrivacy() {
    }

    /** Every law's stored answer; UNDEFINED where none is stored. */
    public static Map<com.unity3d.mediation.mediationadapter.privacy.b, com.unity3d.mediation.mediationadapter.privacy.a> a(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        Map<com.unity3d.mediation.mediationadapter.privacy.b, com.unity3d.mediation.mediationadapter.privacy.a> answers =
                new EnumMap<>(com.unity3d.mediation.mediationadapter.privacy.b.class);
        for (com.unity3d.mediation.mediationadapter.privacy.b law : com.unity3d.mediation.mediationadapter.privacy.b.values()) {
            answers.put(law, com.unity3d.mediation.mediationadapter.privacy.a.valueOf(
                    preferences.getString(law.name(), com.unity3d.mediation.mediationadapter.privacy.a.UNDEFINED.name())));
        }
        return answers;
    }
}
