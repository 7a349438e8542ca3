package com.zenvovel.ads;

import android.app.Application;
import com.google.gson.GsonBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SDK's caller part: builds the device payload and reads the connectivity state, and prints both.
 * Run: mvn -q test -Dtest=ZenvovelExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class ZenvovelExample {

    @Test
    public void printsPayloadAndConnectivity() {
        Application context = RuntimeEnvironment.getApplication();
        ClientInfoPayload payload = new ClientInfoPayload(context, null, true);
        System.out.println(new GsonBuilder().setPrettyPrinting().create().toJson(payload));
        NetworkState network = NetworkMonitorFactory.INSTANCE.getNetworkMonitor(context);
        System.out.println("connected: " + NetworkMonitorFactory.INSTANCE.isConnected(context)
                + ", type: " + network.getNetworkType() + ", vpn: " + network.hasVpnTransport());
    }
}
