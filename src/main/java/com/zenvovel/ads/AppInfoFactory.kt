/*
 * Builds an App for the running package on each call, mixing fixed SDK values with data gathered
 * from several helper objects.
 */
package com.zenvovel.ads

import android.content.Context

internal object AppInfoFactory {

    fun create(context: Context): App {
        val identity = AppIdentity.get(context)
        // This may be null, in which case the safe calls below leave version and versionName null.
        val packageInfo = PackageInfoProvider.getPackageInfo(context, 0)
        return App(
            appId = context.packageName,
            sdkPlatform = "android",
            sdkVersion = "1.4.1",
            utm = identity.utm,
            version = packageInfo?.versionCodeCompat,
            versionName = packageInfo?.versionName,
            capabilities = CapabilitiesCollector.collect(context),
            notifications = NotificationStatus.isEnabled(context),
            permissions = PermissionsProvider.getPermissions(context),
        )
    }

}
