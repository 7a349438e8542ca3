// Stand-in for OneSignal's permission prompt activity (a push SDK, not served): a, run on the main looper
// (androidx.room.e kind 11) after a permission result, keeps each answer in OneSignal's preferences.
package com.onesignal.core.activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

public class PermissionsActivity extends Activity {
    public static void a(PermissionsActivity activity, String[] permissions, int[] grantResults) {
        if (activity == null || permissions == null || grantResults == null) return;
        SharedPreferences.Editor prefs = activity.getSharedPreferences("OneSignal", MODE_PRIVATE).edit();
        for (int i = 0; i < Math.min(permissions.length, grantResults.length); i++) {
            prefs.putBoolean("USER_RESOLVED_PERMISSION_" + permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
        prefs.apply();
    }
}
