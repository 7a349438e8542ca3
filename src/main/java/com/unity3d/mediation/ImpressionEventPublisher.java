/*
 * Keeps one process-wide list of impression listeners and calls each of them, in subscription
 * order, for every published impression.
 */
package com.unity3d.mediation;

import java.util.concurrent.CopyOnWriteArrayList;

/** Passes each impression to the app's impression listeners. */
public final class ImpressionEventPublisher {
    /**
     * Copy-on-write lets publishImpression iterate over a snapshot, so a listener may subscribe or
     * unsubscribe during delivery without a ConcurrentModificationException.
     */
    public static final CopyOnWriteArrayList<IImpressionListener> listeners = new CopyOnWriteArrayList<>();

    private ImpressionEventPublisher() {
    }

    public static void subscribe(IImpressionListener listener) {
        // addIfAbsent keeps a listener that subscribes twice from being called twice.
        listeners.addIfAbsent(listener);
    }

    public static void unsubscribe(IImpressionListener listener) {
        listeners.remove(listener);
    }

    public static void publishImpression(String adUnitId, ImpressionData impressionData) {
        for (IImpressionListener listener : listeners) {
            listener.onImpression(adUnitId, impressionData);
        }
    }
}
