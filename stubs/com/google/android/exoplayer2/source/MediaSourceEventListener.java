// Stand-in for ExoPlayer's MediaSourceEventListener (see ../Format.java for why).
package com.google.android.exoplayer2.source;

public interface MediaSourceEventListener {
    default void onDownstreamFormatChanged(int windowIndex, MediaLoadData mediaLoadData) {
    }

    /** Sends media source events of one window to the listeners. */
    final class EventDispatcher {
        public final int windowIndex;

        public EventDispatcher(int windowIndex) {
            this.windowIndex = windowIndex;
        }

        public static void e(EventDispatcher dispatcher, MediaSourceEventListener listener, MediaLoadData data) {
            listener.onDownstreamFormatChanged(dispatcher.windowIndex, data);
        }
    }
}
