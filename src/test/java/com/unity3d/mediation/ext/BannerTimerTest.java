package com.unity3d.mediation.ext;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.os.Looper;
import com.unity3d.mediation.*;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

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
}
