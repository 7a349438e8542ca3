// Stand-in for ExoPlayer's Format: ExoPlayer is not served with the members the code calls (R8 names), so the family is stood in for.
package com.google.android.exoplayer2;

/** A media format: id, MIME type, language, bitrate and video size (-1 when unknown). */
public final class Format {
    public final String id;
    public final String sampleMimeType;
    public final String language;
    public final int bitrate;
    public final int width;
    public final int height;

    public Format(String id, String sampleMimeType, String language, int bitrate, int width, int height) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
        this.language = language;
        this.bitrate = bitrate;
        this.width = width;
        this.height = height;
    }
}
