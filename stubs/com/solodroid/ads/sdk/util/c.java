// Stand-in for the solodroid ads SDK's obfuscated callback `util.c` (an ad service; not served by
// Maven Central): called with b() when a rewarded ad has been dismissed.
package com.solodroid.ads.sdk.util;

public interface c {
    void b();
}
