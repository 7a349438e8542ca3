// Stand-in for ExoPlayer's DrmSessionEventListener (see ../Format.java for why).
package com.google.android.exoplayer2.drm;

public interface DrmSessionEventListener {
    default void onDrmSessionManagerError(int windowIndex, Exception error) {
    }

    /** Sends DRM session events of one window to the listeners. */
    final class EventDispatcher {
        public final int windowIndex;

        public EventDispatcher(int windowIndex) {
            this.windowIndex = windowIndex;
        }

        public static void e(EventDispatcher dispatcher, DrmSessionEventListener listener, Exception error) {
            listener.onDrmSessionManagerError(dispatcher.windowIndex, error);
        }
    }
}
