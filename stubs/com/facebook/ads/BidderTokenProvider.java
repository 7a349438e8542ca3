// Stand-in for Audience Network's BidderTokenProvider (an ad SDK, not served; no network): the bidder token the
// Facebook adapter's token fetch (exoplayer2.util.b kind 14) asks for, one per process.
package com.facebook.ads;

import android.content.Context;
import java.util.UUID;

public final class BidderTokenProvider {
    private static final String TOKEN = UUID.randomUUID().toString();

    public static String getBidderToken(Context context) {
        return TOKEN;
    }
}
