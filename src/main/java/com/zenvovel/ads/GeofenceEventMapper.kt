/*
 * Turns a Play services geofencing event into the app's GeofenceEvent, made of the mapped
 * transition, the trigger request ids and the mapped location.
 */
package com.zenvovel.ads

import android.content.Context
import com.google.android.gms.location.GeofencingEvent
import com.zenvovel.ads.geofencing.models.GeofenceEvent

internal object GeofenceEventMapper {

    fun map(context: Context, event: GeofencingEvent): GeofenceEvent {
        val transition = GeofenceTransitionMapper.map(event.geofenceTransition)
        // This stays null when the event has no list, and null request ids are dropped.
        val triggeringGeofences = event.triggeringGeofences?.mapNotNull {
            it.requestId
        }
        val triggeringLocation = event.triggeringLocation?.let { location ->
            UserLocationMapper.map(context, location, filtered = false)
        }
        return GeofenceEvent(transition, triggeringGeofences, triggeringLocation)
    }

}
