/*
 * Reads the device model and SDK version once at construction and the connection anew on each
 * connectionType call; ConnectionInfo wraps that result, and its getType and toProto return the
 * same enum value.
 */
package com.unity3d.mediation.deviceinfo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.tracking.v2.proto.ConnectionType;

/** The device and its connection, as diagnostic events report them. */
public class DeviceInfo {
    public final Context context;
    public final String sdkVersion = MediationAdaptersManager.mediationSdkVersion;
    public final String deviceModel = Build.MODEL;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    public ConnectionInfo connectionType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both end in CONNECTION_TYPE_NONE
        // below, as does a network that is not connected.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return new ConnectionInfo(ConnectionType.CONNECTION_TYPE_NONE);
        }
        // Only Wi-Fi is told apart: any other connected type, such as Ethernet, is reported as
        // cellular.
        return new ConnectionInfo(network.getType() == ConnectivityManager.TYPE_WIFI
                ? ConnectionType.CONNECTION_TYPE_WIFI : ConnectionType.CONNECTION_TYPE_CELLULAR);
    }

    /** The current connection. */
    public static final class ConnectionInfo {
        public final ConnectionType type;

        public ConnectionInfo(ConnectionType type) {
            this.type = type;
        }

        public ConnectionType getType() {
            return type;
        }

        public ConnectionType toProto() {
            return type;
        }
    }
}
