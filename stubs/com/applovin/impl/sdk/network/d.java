// Stand-in for AppLovin's obfuscated postback request (an ad SDK, not served): the postback's URL.
package com.applovin.impl.sdk.network;

public class d {
    public final String a;

    public d(String url) {
        a = url;
    }
}
