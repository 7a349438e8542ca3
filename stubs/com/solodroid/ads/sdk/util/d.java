// Stand-in for the solodroid ads SDK's obfuscated callback `util.d` (an ad service; not served by
// Maven Central): called with a() when a rewarded ad has earned its reward.
package com.solodroid.ads.sdk.util;

public interface d {
    void a();
}
