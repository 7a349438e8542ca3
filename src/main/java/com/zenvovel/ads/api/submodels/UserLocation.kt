package com.zenvovel.ads.api.submodels

import com.google.gson.annotations.SerializedName

/**
 * accuracy is in metres, null when the fix has none; time is the fix's time in epoch milliseconds.
 */
data class UserLocation(
    @SerializedName("lat")
    val latitude: Double,
    @SerializedName("lng")
    val longitude: Double,
    @SerializedName("accuracy")
    val accuracy: Float?,
    @SerializedName("time")
    val time: Long,
)
