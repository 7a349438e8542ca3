// Stand-in for the solodroid ads SDK's obfuscated callback `util.e` (an ad service; not served by
// Maven Central): called with a() when the ad it was handed to has closed, failed or finished.
package com.solodroid.ads.sdk.util;

public interface e {
    void a();
}
