package com.zenvovel.ads

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.zenvovel.ads.api.submodels.UserLocation
import com.zenvovel.ads.consent.ConsentManager

object UserLocationMapper {

    private const val MAX_AGE_MS = 30 * 60 * 1000L
    private const val MAX_ACCURACY_M = 1000f

    /**
     * Without a location, the freshest last known fix is used.
     */
    fun get(context: Context, location: Location?, filtered: Boolean) =
        (location ?: lastKnown(context))?.let { map(context, it, filtered) }

    /**
     * Null without consent. filtered drops a fix older than 30 minutes or less accurate than 1 km.
     */
    fun map(context: Context, location: Location, filtered: Boolean): UserLocation? = when {
        !ConsentManager.canCollectData(context) -> null
        filtered && (System.currentTimeMillis() - location.time > MAX_AGE_MS ||
            location.hasAccuracy() && location.accuracy > MAX_ACCURACY_M) -> null
        else -> UserLocation(location.latitude, location.longitude, location.accuracy.takeIf { location.hasAccuracy() }, location.time)
    }

    /**
     * Null without the location permission.
     */
    private fun lastKnown(context: Context) = runCatching {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
    }.getOrNull()

}
