package com.unity3d.mediation;

import android.content.Context;
import android.content.SharedPreferences;
import com.unity3d.mediation.mediationadapter.privacy.ConsentStatus;
import com.unity3d.mediation.mediationadapter.privacy.PrivacyLaw;
import java.util.EnumMap;
import java.util.Map;

/** The consent answers the app stores per privacy law; adapters get them with each ad request. */
public final class DataPrivacy {
    public static final String PREFERENCES = "unity_mediation_privacy";

    private DataPrivacy() {
    }

    /** Every law's stored answer; UNDEFINED where none is stored. */
    public static Map<PrivacyLaw, ConsentStatus> getConsents(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        Map<PrivacyLaw, ConsentStatus> answers =
                new EnumMap<>(PrivacyLaw.class);
        for (PrivacyLaw law : PrivacyLaw.values()) {
            answers.put(law, ConsentStatus.valueOf(
                    preferences.getString(law.name(), ConsentStatus.UNDEFINED.name())));
        }
        return answers;
    }
}
