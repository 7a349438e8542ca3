// Stand-in for ExoPlayer's MediaLoadData (see ../Format.java for why).
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Format;

/** What a load is for: data type, track type and the track's format. */
public final class MediaLoadData {
    public final int dataType;
    public final int trackType;
    public final Format trackFormat;

    public MediaLoadData(int dataType, int trackType, Format trackFormat) {
        this.dataType = dataType;
        this.trackType = trackType;
        this.trackFormat = trackFormat;
    }
}
