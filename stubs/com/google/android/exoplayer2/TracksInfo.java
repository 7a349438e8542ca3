// Stand-in for ExoPlayer's TracksInfo (see Format.java for why).
package com.google.android.exoplayer2;

/** The track types that have a selected track. */
public final class TracksInfo {
}
