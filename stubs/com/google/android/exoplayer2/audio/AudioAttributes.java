// Stand-in for ExoPlayer's AudioAttributes (see ../Format.java for why).
package com.google.android.exoplayer2.audio;

/** How audio is played. */
public final class AudioAttributes {
}
