package com.zenvovel.ads.geofencing.models

import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.api.submodels.UserLocation

/**
 * One geofence transition as the SDK reports it: the transition, the request ids of the geofences and the location.
 */
data class GeofenceEvent(
    @SerializedName("transition")
    val transition: String?,
    @SerializedName("geofences")
    val triggeringGeofences: List<String>?,
    @SerializedName("location")
    val triggeringLocation: UserLocation?,
)
