package com.zenvovel.ads

import com.google.android.gms.location.Geofence

object GeofenceTransitionMapper {

    /**
     * Play services' transition code as the name the SDK reports; null for a code it does not know.
     */
    fun map(transition: Int) = when (transition) {
        Geofence.GEOFENCE_TRANSITION_ENTER -> "enter"
        Geofence.GEOFENCE_TRANSITION_EXIT -> "exit"
        Geofence.GEOFENCE_TRANSITION_DWELL -> "dwell"
        else -> null
    }

}
