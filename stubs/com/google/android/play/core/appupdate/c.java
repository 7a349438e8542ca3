// Stand-in for a merged Play Core class under its R8 name (no jar has it): the code calls it only to parse a media type for okhttp.
package com.google.android.play.core.appupdate;

import okhttp3.d0;

public final class c {
    /** Parses a media type such as "application/protobuf; charset=utf-8"; an invalid one throws IllegalArgumentException. */
    public static d0 t(String mediaType) {
        return new d0(mediaType);
    }
}
