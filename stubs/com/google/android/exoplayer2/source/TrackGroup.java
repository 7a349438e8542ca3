// Stand-in for ExoPlayer's TrackGroup: ExoPlayer is not served with the members the code calls (R8
// names), so the family is stood in for.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Format;

/** A group of tracks (formats) that present the same content. */
public final class TrackGroup {
    public final int length;

    public TrackGroup(Format... formats) {
        this.length = formats.length;
    }
}
