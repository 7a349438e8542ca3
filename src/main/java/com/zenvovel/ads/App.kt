/*
 * Holds the app description that AppInfoFactory fills and Gson serializes, with each field under
 * the JSON key named in its annotation.
 */
package com.zenvovel.ads

import com.google.gson.annotations.SerializedName

data class App(
    @SerializedName("appId")
    val appId: String,
    @SerializedName("capabilities")
    val capabilities: Capabilities,
    @SerializedName("notifications")
    val notifications: Boolean,
    @SerializedName("permissions")
    val permissions: List<String>,
    @SerializedName("sdkPlatform")
    val sdkPlatform: String,
    @SerializedName("sdkVersion")
    val sdkVersion: String,
    @SerializedName("utm")
    val utm: String?,
    @SerializedName("version")
    val version: Long?,
    @SerializedName("versionName")
    val versionName: String?,
)

/**
 * A second name for App; both refer to the same class.
 */
typealias AppData = App
