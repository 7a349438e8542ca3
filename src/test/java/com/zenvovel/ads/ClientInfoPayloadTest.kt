/*
 * Checks the JSON that ClientInfoPayload builds from a context and a location. Each test
 * serializes the payload with Gson and reads back the tree. It checks which sections appear and
 * some of their values, and which sections are dropped when apps are not requested, the location
 * is old, or the consent settings say so.
 */
package com.zenvovel.ads

import android.content.Intent
import android.location.Location
import android.os.BatteryManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ClientInfoPayloadTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Serializing and then parsing lets the tests check keys by their JSON names.
     */
    private fun json(payload: ClientInfoPayload): JsonObject = JsonParser.parseString(Gson().toJson(payload)).asJsonObject

    /**
     * A location ageMs milliseconds before now, with fixed coordinates and an accuracy of 20 m.
     */
    private fun fix(ageMs: Long) = Location("gps").apply {
        latitude = 48.1; longitude = 11.5; accuracy = 20f; time = System.currentTimeMillis() - ageMs
    }

    @Test
    fun gathersEverySectionUnderItsKey() {
        // Level 40 on a scale of 80 is 50 percent, which the payload must report as level 50.
        context.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 40).putExtra(BatteryManager.EXTRA_SCALE, 80))
        // An age of zero keeps the location recent enough to be included.
        val json = json(ClientInfoPayload(context, fix(0)))
        val app = json["app"].asJsonObject
        assertEquals(context.packageName, app["appId"].asString)
        assertEquals("android", app["sdkPlatform"].asString)
        assertEquals("1.4.1", app["sdkVersion"].asString)
        assertEquals(1L, app["version"].asLong)
        assertEquals("1.0", app["versionName"].asString)
        listOf("capabilities", "notifications", "permissions").forEach { assertTrue(it, app.has(it)) }
        assertEquals(50, json["battery"].asJsonObject["level"].asInt)
        assertEquals(48.1, json["location"].asJsonObject["lat"].asDouble, 0.0)
        // The installed apps list must include this app's own package.
        assertTrue(json["apps"].asJsonArray.any { it.asJsonObject["appId"].asString == context.packageName })
        assertTrue(json["user"].asJsonObject.has("id"))
        listOf("cellular", "device", "network").forEach { assertTrue(it, json.has(it)) }
    }

    @Test
    fun leavesOutAppsWhenNotAskedAndStaleLocations() {
        // 60 * 60 * 1000 ms is one hour, old enough for the location to be dropped.
        val json = json(ClientInfoPayload(context, fix(60 * 60 * 1000L), includeApps = false))
        assertFalse(json.has("apps"))
        assertFalse(json.has("location"))
    }

    @Test
    fun leavesOutWhatNeedsConsentWithoutIt() {
        // Writes to the default shared preferences file: GDPR applies and the purpose consents
        // string is "0".
        context.getSharedPreferences(context.packageName + "_preferences", 0).edit()
            .putInt("IABTCF_gdprApplies", 1).putString("IABTCF_PurposeConsents", "0").commit()
        val json = json(ClientInfoPayload(context, fix(0)))
        // Without consent, apps, cellular and location data and the user id are all left out.
        listOf("apps", "cellular", "location").forEach { assertFalse(it, json.has(it)) }
        assertFalse(json["user"].asJsonObject.has("id"))
    }

}
