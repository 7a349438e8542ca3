package com.zenvovel.ads.consent

import android.content.Context

/**
 * Reads the consent a consent-management platform stores under the IAB TCF keys in the app's default
 * preferences: where GDPR applies, collecting device data needs consent to purpose 1 (store and access
 * information on a device).
 */
object ConsentManager {

    fun canCollectData(context: Context): Boolean {
        val prefs = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        return prefs.getInt("IABTCF_gdprApplies", 0) != 1 || prefs.getString("IABTCF_PurposeConsents", null)?.startsWith("1") == true
    }

}
