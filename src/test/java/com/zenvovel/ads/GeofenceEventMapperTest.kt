/*
 * Checks that GeofenceEventMapper turns a GeofencingEvent into a GeofenceEvent with the transition
 * name, the triggering request ids and the location. The test builds an intent with the extras
 * that the event parser reads and lets GeofencingEvent.fromIntent parse it. It then compares the
 * mapped result with one expected value.
 */
package com.zenvovel.ads

import android.content.Intent
import android.location.Location
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.zenvovel.ads.api.submodels.UserLocation
import com.zenvovel.ads.geofencing.models.GeofenceEvent
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GeofenceEventMapperTest {

    @Test
    fun mapsTransitionRequestIdsAndLocation() {
        // One exit geofence with request id "store-7". Geofence.Builder rejects a geofence with no
        // expiration, so NEVER_EXPIRE is set.
        val fence = Geofence.Builder().setRequestId("store-7").setCircularRegion(48.1, 11.5, 100f)
            .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT).build()
        // A stale fix: geofence locations are not filtered.
        val location = Location("gps").apply { latitude = 48.1; longitude = 11.5; time = 1000L }
        // The intent as Play services delivers it.
        val intent = Intent()
            .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_EXIT)
            .putExtra("com.google.android.location.intent.extra.triggering_location", location)
        // The geofence list is written with SafeParcelableSerializer under the key that fromIntent
        // reads.
        SafeParcelableSerializer.serializeIterableToIntentExtra(listOf(fence as SafeParcelable), intent,
            "com.google.android.location.intent.extra.geofence_list")
        // `!!` throws if fromIntent returned null for an intent it could not read.
        val event = GeofenceEventMapper.map(RuntimeEnvironment.getApplication(), GeofencingEvent.fromIntent(intent)!!)
        // GEOFENCE_TRANSITION_EXIT must map to "exit", and the location's time of 1000 must pass
        // through unchanged.
        assertEquals(GeofenceEvent("exit", listOf("store-7"), UserLocation(48.1, 11.5, null, 1000L)), event)
    }

}
