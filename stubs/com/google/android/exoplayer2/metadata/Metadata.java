// Stand-in for ExoPlayer's Metadata (see ../Format.java for why).
package com.google.android.exoplayer2.metadata;

/** Timed metadata entries of a stream. */
public final class Metadata {
}
