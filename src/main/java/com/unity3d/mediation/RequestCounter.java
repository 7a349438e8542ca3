/*
 * Counts occurrences per string key, storing with each count the wall-clock time of its latest
 * increment.
 */
package com.unity3d.mediation;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.Pair;

public final class RequestCounter
{
    public final ConcurrentHashMap counters;

    public RequestCounter(int variant)
    {
        switch (variant)
        {
            case 1:
                counters = new ConcurrentHashMap<>();
                return;
            default:
                counters = new ConcurrentHashMap<>();
                return;
        }
    }

    /**
     * Synchronized because the get and then put are not atomic together; a key incremented three
     * times holds (3, time of the third call).
     */
    public synchronized void increment(String key)
    {
        Pair counter = (Pair) this.counters.get(key);
        if (counter == null)
        {
            this.counters.put(key, new Pair<>(1, System.currentTimeMillis()));
        }
        else
        {
            int value = ((Number) counter.getFirst()).intValue() + 1;
            this.counters.put(key, new Pair<>(value, System.currentTimeMillis()));
        }
    }

    /**
     * After a reset the next increment starts again at 1.
     */
    public synchronized void reset(String key)
    {
        this.counters.remove(key);
    }
}
