package com.zenvovel.ads

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/**
 * The install's identity as the SDK keeps it in its preferences; utm is the install referrer's campaign string.
 */
object AppIdentity {

    class Identity(val utm: String?)

    fun get(context: Context) =
        Identity(context.getSharedPreferences("zenvovel", Context.MODE_PRIVATE).getString("utm", null))

}

object PackageInfoProvider {

    /**
     * Null when the package manager cannot answer.
     */
    fun getPackageInfo(context: Context, flags: Int): PackageInfo? =
        runCatching { context.packageManager.getPackageInfo(context.packageName, flags) }.getOrNull()

}

@Suppress("DEPRECATION")
val PackageInfo.versionCodeCompat: Long
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) longVersionCode else versionCode.toLong()

object NotificationStatus {

    fun isEnabled(context: Context) = NotificationManagerCompat.from(context).areNotificationsEnabled()

}

object PermissionsProvider {

    /**
     * The permissions the app declares and holds now.
     */
    fun getPermissions(context: Context) =
        PackageInfoProvider.getPackageInfo(context, PackageManager.GET_PERMISSIONS)?.requestedPermissions.orEmpty()
            .filter { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

}
