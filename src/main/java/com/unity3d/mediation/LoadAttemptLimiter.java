package com.unity3d.mediation;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Allows at most maxAttempts loads of one ad unit within windowMs (SdkObjectGraph.applyConfiguration sets both from the
 * configuration). requestCounts counts every load call, attemptCounts the loads that started
 * from UNLOADED.
 */
public class LoadAttemptLimiter implements LoadLimiter {
    public final AtomicInteger maxAttempts = new AtomicInteger(3);
    public final AtomicLong windowMs = new AtomicLong(30000L);
    public final Map<String, Integer> requestCounts = new ConcurrentHashMap<>();
    public final Map<String, Integer> attemptCounts = new ConcurrentHashMap<>();
    public final Map<String, ArrayDeque<Long>> loadTimes = new ConcurrentHashMap<>();

    @Override
    public synchronized void recordLoadRequest(String adUnitId) throws TooManyLoadRequestsException {
        requestCounts.merge(adUnitId, 1, Integer::sum);
        prepareRequests(adUnitId);
        ArrayDeque<Long> times = loadTimes.get(adUnitId);
        if (times.size() >= maxAttempts.get()) {
            throw new TooManyLoadRequestsException("Too many load requests for ad unit " + adUnitId + ": at most "
                    + maxAttempts.get() + " within " + windowMs.get() + " ms.");
        }
        times.addLast(android.os.SystemClock.elapsedRealtime());
    }

    /** Drops the loads that fell out of the window. */
    public synchronized void prepareRequests(String adUnitId) {
        ArrayDeque<Long> times = loadTimes.computeIfAbsent(adUnitId, id -> new ArrayDeque<>());
        long oldest = android.os.SystemClock.elapsedRealtime() - windowMs.get();
        while (!times.isEmpty() && times.peekFirst() <= oldest) {
            times.removeFirst();
        }
    }

    public void prepareAttempts(String adUnitId) {
        attemptCounts.merge(adUnitId, 1, Integer::sum);
    }
}
