// Stand-in for ExoPlayer's VideoSize (see ../Format.java for why).
package com.google.android.exoplayer2.video;

/** The size of the video in pixels. */
public final class VideoSize {
    public final int width;
    public final int height;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
