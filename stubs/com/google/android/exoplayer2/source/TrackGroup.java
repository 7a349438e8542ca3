// Stand-in for ExoPlayer's TrackGroup: the served ExoPlayer lacks the obfuscated members the code
// calls on its track selector, so its classes are stand-ins and the real jar stays off the class path.
package com.google.android.exoplayer2.source;

/** A group of tracks (formats) that present the same content. */
public final class TrackGroup {
    public final int length;
    private final Object[] formats;

    public TrackGroup(Object... formats) {
        this.formats = formats;
        this.length = formats.length;
    }

    public Object getFormat(int index) {
        return formats[index];
    }
}
