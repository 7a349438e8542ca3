// Stand-in for ExoPlayer's Format: ExoPlayer is not served with the members the code calls (R8 names), so the family is stood in for.
package com.google.android.exoplayer2;

/** A media format: its id and MIME type. */
public final class Format {
    public final String id;
    public final String sampleMimeType;

    public Format(String id, String sampleMimeType) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
    }
}
