/*
 * Builds the user part of a request from the JVM's default locale and time zone, adding an install
 * id only while ConsentManager allows data collection.
 */
package com.zenvovel.ads

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.consent.ConsentManager
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * id is made once per install; it is left out without consent.
 */
data class UserData(
    @SerializedName("id")
    val id: String?,
    @SerializedName("language")
    val language: String,
    @SerializedName("timezone")
    val timezone: String,
)

object UserDataFactory {

    fun get(context: Context) = UserData(
        id = if (ConsentManager.canCollectData(context)) installId(context) else null,
        language = Locale.getDefault().toLanguageTag(),
        timezone = TimeZone.getDefault().id,
    )

    private fun installId(context: Context): String {
        val prefs = context.getSharedPreferences("zenvovel", Context.MODE_PRIVATE)
        // The first call with consent makes a random UUID and saves it with apply, which writes in
        // the background; later calls return the saved one.
        return prefs.getString("user_id", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("user_id", it).apply() }
    }

}
