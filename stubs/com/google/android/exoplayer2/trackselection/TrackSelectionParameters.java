// Stand-in for ExoPlayer's TrackSelectionParameters (see ../Format.java for why).
package com.google.android.exoplayer2.trackselection;

/** Constraints on track selection. */
public class TrackSelectionParameters {
}
