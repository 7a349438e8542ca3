package com.zenvovel.ads

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.consent.ConsentManager

/**
 * One installed app; installedAt is its first install time in milliseconds.
 */
data class AppItem(
    @SerializedName("appId")
    val appId: String,
    @SerializedName("installedAt")
    val installedAt: Long,
)

object AppListFactory {

    /**
     * The installed packages the app can see; null without consent.
     */
    fun get(context: Context): List<AppItem>? {
        if (!ConsentManager.canCollectData(context)) return null
        return runCatching { context.packageManager.getInstalledPackages(0).map { AppItem(it.packageName, it.firstInstallTime) } }.getOrNull()
    }

}
