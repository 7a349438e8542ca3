// Stand-in for ExoPlayer's FlagSet (see ../Format.java for why).
package com.google.android.exoplayer2.util;

/** A set of int flags. */
public final class FlagSet {
}
