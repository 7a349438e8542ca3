/*
 * Tracks one Activity's lifecycle state and holds or resumes the TaskTimers registered against it.
 * The state lives in an atomic reference shared with a callbacks object that the constructor
 * registers on the application. Each TaskTimer adds its TimerEntry to the synchronized timers
 * list, and dispatchStateToTimers walks that list to reschedule or hold each timer by the current
 * state.
 */
package com.unity3d.mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Class for tracking the state of the Activity that is passed to it on creation.
 * <p>
 * Registers a set of Activity callbacks that will update the state of the tracked Activity appropriately.
 */
public final class ActivityLifecycleTracker
{
    public final Activity activity;
    public final AtomicReference<ActivityState> state;
    public final ActivityLifecycleCallbacks lifecycleCallbacks;
    public final List<TimerEntry> timers;

    public ActivityLifecycleTracker(final ActivityProvider activityProvider, final Activity activity)
    {
        this.activity = activity;
        // The provider must be an ActivityHolder or this cast throws; if its reference already
        // holds this activity, tracking starts at RESUMED, otherwise at UNKNOWN.
        final Activity currentActivity = (Activity) ((ActivityHolder) activityProvider).activityRef.get();
        final ActivityState initialState = (currentActivity == activity) ?
                ActivityState.RESUMED :
                ActivityState.UNKNOWN;

        state = new AtomicReference<>(initialState);
        timers = Collections.synchronizedList(new ArrayList<>());
        lifecycleCallbacks = new ActivityLifecycleCallbacks(this, 0);

        activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public static void dispatchStateToTimers(ActivityLifecycleTracker tracker)
    {
        ActivityState state;

        for (TimerEntry timerEntry : tracker.timers)
        {
            // State is re-read for each entry, so a change during the loop applies to the
            // remaining timers; UNKNOWN leaves a timer untouched.
            state = tracker.state.get();

            if (state == ActivityState.RESUMED)
            {
                timerEntry.timer.startTimeMs.set(SystemClock.elapsedRealtime());
                timerEntry.timer.schedule(timerEntry.timer.delayMs.get());
            }
            else if (state == ActivityState.PAUSED)
            {
                // Remaining time is the stored delay minus the time since start: a 5000 ms delay
                // paused 2000 ms after start stores 3000, which the next resume schedules.
                final long remainingMs = timerEntry.timer.delayMs.get() - (SystemClock.elapsedRealtime() - timerEntry.timer.startTimeMs.get());
                timerEntry.timer.delayMs.set(remainingMs);

                if (((Handler) timerEntry.timer.handler.c).hasMessages(0))
                {
                    ((Handler) timerEntry.timer.handler.c).removeCallbacksAndMessages(null);
                }
            }
        }
    }
}
