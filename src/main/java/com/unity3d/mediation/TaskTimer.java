package com.unity3d.mediation;

import android.os.Handler;
import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Class that responsible for invoking a task after a given delay.
 * <p>
 * Tracks the activity lifecycle to correctly handle the invocation behavior,
 * i.e. delaying it until the activity is back in resumed state if removed from view while
 * the timer was active so that it does not happen if the activity has been backgrounded.
 */
public final class TaskTimer
{
    /**
     * Both start at -1 until schedule sets them.
     */
    public final AtomicLong startTimeMs = new AtomicLong(-1);
    public final AtomicLong delayMs = new AtomicLong(-1);
    public final Runnable task;
    public final TimerEntry entry;
    public final android.support.v4.media.i handler;
    public final ActivityLifecycleTracker tracker;

    public TaskTimer(ActivityLifecycleTracker tracker, Runnable task)
    {
        this.task = task;
        entry = new TimerEntry(this);
        this.tracker = tracker;

        if (!tracker.timers.contains(entry))
        {
            tracker.timers.add(entry);
        }

        this.handler = new android.support.v4.media.i(19);
    }

    /**
     * Always records the start time and delay, even when nothing is posted, so a later resume can
     * reschedule from delayMs. A negative delay, or an activity that is not RESUMED, posts
     * nothing.
     */
    public synchronized void schedule(long delay)
    {
        startTimeMs.set(SystemClock.elapsedRealtime());
        delayMs.set(delay);

        if (tracker.state.get() == ActivityState.RESUMED && delay >= 0)
        {
            // Any earlier pending post is dropped first, so only the latest schedule call can run
            // the task.
            if (((Handler) this.handler.c).hasMessages(0))
            {
                ((Handler) this.handler.c).removeCallbacksAndMessages(null);
            }

            ((Handler) this.handler.c).postDelayed(task, delay);
        }
    }
}
