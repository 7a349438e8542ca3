// Stand-in for an obfuscated AppLovin ad-data holder (an ad SDK, not served): the ad's JSON object.
package com.applovin.impl;

import org.json.JSONObject;

public class wl {
    public final JSONObject a;

    public wl(JSONObject adObject) {
        a = adObject;
    }
}
