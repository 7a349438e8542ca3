// Stand-in for ExoPlayer's VideoSize (see ../Format.java for why).
package com.google.android.exoplayer2.video;

/** The size of the video in pixels. */
public final class VideoSize {
}
