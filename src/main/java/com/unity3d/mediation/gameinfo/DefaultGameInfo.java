package com.unity3d.mediation.gameinfo;

import android.content.Context;
import android.content.pm.PackageManager;
import com.unity3d.mediation.admobadapter.admob.AdMobSettings;

/** The game info of the SDK object graph, with the app's version from its package. */
public class DefaultGameInfo extends GameInfoProvider {
    public DefaultGameInfo(Context context, AdMobSettings sessionInfo) {
        super(versionOf(context), sessionInfo);
    }

    public static String versionOf(Context context) {
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return version == null ? "" : version;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
