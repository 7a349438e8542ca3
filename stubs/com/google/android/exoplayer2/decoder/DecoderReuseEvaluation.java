// Stand-in for ExoPlayer's DecoderReuseEvaluation (see ../Format.java for why).
package com.google.android.exoplayer2.decoder;

/** Whether a decoder was kept across a format change. */
public final class DecoderReuseEvaluation {
}
