/*
 * Adds the OS release and screen metrics, all captured once in the constructor, so a later
 * rotation is not reflected in screenWidth or screenHeight, while getConnectionInfo still reads
 * the connection each time.
 */
package com.unity3d.mediation.deviceinfo;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

/** Device info with the OS version and the screen, for diagnostics. */
public class DeviceInfoService extends DeviceInfo {
    public final String osVersion = Build.VERSION.RELEASE;
    public final float density;
    public final int screenWidth;
    public final int screenHeight;

    public DeviceInfoService(Context context) {
        super(context);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        this.density = metrics.density;
        this.screenWidth = metrics.widthPixels;
        this.screenHeight = metrics.heightPixels;
    }

    public ConnectionInfo getConnectionInfo() {
        return connectionType();
    }
}
