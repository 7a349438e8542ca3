// Stand-in for ExoPlayer's PlaybackParameters (see Format.java for why).
package com.google.android.exoplayer2;

/** Playback speed and pitch. */
public final class PlaybackParameters {
}
