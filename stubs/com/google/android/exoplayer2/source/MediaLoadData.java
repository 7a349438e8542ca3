// Stand-in for ExoPlayer's MediaLoadData (see ../Format.java for why).
package com.google.android.exoplayer2.source;

/** What a load is for. */
public final class MediaLoadData {
}
