// Stand-in for ExoPlayer's Format: ExoPlayer is not served with the members the code calls (R8 names), so the family is stood in for.
package com.google.android.exoplayer2;

/** A media format. */
public final class Format {
}
