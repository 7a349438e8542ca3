// Stand-in for ExoPlayer's ListenerSet (see ../Format.java for why).
package com.google.android.exoplayer2.util;

/** Only its two callback types. */
public final class ListenerSet<T> {
    public interface Event<T> {
        void invoke(T listener);
    }

    public interface IterationFinishedEvent<T> {
        void invoke(T listener, FlagSet eventFlags);
    }
}
