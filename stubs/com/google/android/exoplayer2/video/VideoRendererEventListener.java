// Stand-in for ExoPlayer's VideoRendererEventListener (see ../Format.java for why).
package com.google.android.exoplayer2.video;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

public interface VideoRendererEventListener {
    default void onVideoInputFormatChanged(Format format, DecoderReuseEvaluation evaluation) {
    }

    /** Sends video renderer events to the listener it is given. */
    final class EventDispatcher {
        private final VideoRendererEventListener listener;

        public EventDispatcher(VideoRendererEventListener listener) {
            this.listener = listener;
        }

        public static void i(EventDispatcher dispatcher, Format format, DecoderReuseEvaluation evaluation) {
            if (dispatcher.listener != null) dispatcher.listener.onVideoInputFormatChanged(format, evaluation);
        }
    }
}
