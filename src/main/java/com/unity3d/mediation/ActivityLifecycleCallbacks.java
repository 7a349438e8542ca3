package com.unity3d.mediation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Lifecycle callbacks of the mediation SDK. Kind 1 keeps the ActivityHolder's activityRef on the
 * resumed Activity. Kind 0 moves an ActivityLifecycleTracker to RESUMED or PAUSED as its own
 * Activity resumes or pauses, and tells its timers.
 */
public final class ActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final Object owner;
    public final int kind;

    public ActivityLifecycleCallbacks(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (kind == 1) {
            ((ActivityHolder) owner).activityRef.set(activity);
        } else {
            moveTracker(activity, ActivityState.RESUMED);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (kind == 0) {
            moveTracker(activity, ActivityState.PAUSED);
        }
    }

    private void moveTracker(Activity activity, ActivityState state) {
        ActivityLifecycleTracker tracker = (ActivityLifecycleTracker) owner;
        if (tracker.activity == activity) {
            tracker.state.set(state);
            ActivityLifecycleTracker.dispatchStateToTimers(tracker);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
