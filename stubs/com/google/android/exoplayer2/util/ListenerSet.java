// Stand-in for ExoPlayer's ListenerSet (see ../Format.java for why).
package com.google.android.exoplayer2.util;

import java.util.concurrent.CopyOnWriteArraySet;

/** Listeners that each get an event and then the flags of the events sent in that round. */
public final class ListenerSet<T> {
    public interface Event<T> {
        void invoke(T listener);
    }

    public interface IterationFinishedEvent<T> {
        void invoke(T listener, FlagSet eventFlags);
    }

    private final CopyOnWriteArraySet<T> listeners = new CopyOnWriteArraySet<>();
    private final IterationFinishedEvent<T> iterationFinishedEvent;

    public ListenerSet(IterationFinishedEvent<T> iterationFinishedEvent) {
        this.iterationFinishedEvent = iterationFinishedEvent;
    }

    public void add(T listener) {
        listeners.add(listener);
    }

    public void sendEvent(int eventFlag, Event<T> event) {
        FlagSet flags = new FlagSet(eventFlag);
        for (T listener : listeners) {
            event.invoke(listener);
            iterationFinishedEvent.invoke(listener, flags);
        }
    }
}
