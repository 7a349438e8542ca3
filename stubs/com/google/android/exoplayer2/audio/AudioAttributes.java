// Stand-in for ExoPlayer's AudioAttributes (see ../Format.java for why).
package com.google.android.exoplayer2.audio;

/** How audio is played: content type, flags and usage, as android.media.AudioAttributes. */
public final class AudioAttributes {
    public final int contentType;
    public final int flags;
    public final int usage;

    public AudioAttributes(int contentType, int flags, int usage) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
    }
}
