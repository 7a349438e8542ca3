package com.unity3d.mediation.ext;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.mediation.ActivityHolder;
import com.unity3d.mediation.ActivityLifecycleTracker;
import com.unity3d.mediation.ActivityState;
import com.unity3d.mediation.TaskTimer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class BannerTimerTest {
    @Test
    public void timerKeepsItsRemainingDelayWhilePausedAndRunsAfterResume() {
        ActivityHolder holder = new ActivityHolder(RuntimeEnvironment.getApplication());
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        ActivityLifecycleTracker tracker = new ActivityLifecycleTracker(holder, controller.get());
        AtomicInteger runs = new AtomicInteger();
        TaskTimer timer = new TaskTimer(tracker, runs::incrementAndGet);

        timer.schedule(5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        controller.pause();
        assertEquals(ActivityState.PAUSED, tracker.state.get());
        assertEquals(3000, timer.delayMs.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(0, runs.get());

        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertEquals(0, runs.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, runs.get());
    }

    @Test
    public void trackerOfAnotherActivityStartsUnknownAndPostsNothing() {
        ActivityHolder holder = new ActivityHolder(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(Activity.class).setup();
        Activity other = Robolectric.buildActivity(Activity.class).create().get();
        ActivityLifecycleTracker tracker = new ActivityLifecycleTracker(holder, other);
        AtomicInteger runs = new AtomicInteger();
        new TaskTimer(tracker, runs::incrementAndGet).schedule(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityState.UNKNOWN, tracker.state.get());
        assertEquals(0, runs.get());
    }
}
