// Stand-in for ExoPlayer's AudioRendererEventListener (see ../Format.java for why).
package com.google.android.exoplayer2.audio;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

public interface AudioRendererEventListener {
    default void onAudioInputFormatChanged(Format format, DecoderReuseEvaluation evaluation) {
    }

    /** Sends audio renderer events to the listener it is given. */
    final class EventDispatcher {
        private final AudioRendererEventListener listener;

        public EventDispatcher(AudioRendererEventListener listener) {
            this.listener = listener;
        }

        public static void d(EventDispatcher dispatcher, Format format, DecoderReuseEvaluation evaluation) {
            if (dispatcher.listener != null) dispatcher.listener.onAudioInputFormatChanged(format, evaluation);
        }
    }
}
