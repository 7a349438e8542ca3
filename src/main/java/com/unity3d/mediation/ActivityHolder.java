/*
 * Keeps an atomic reference for an Activity and, when constructed, registers an
 * ActivityLifecycleCallbacks in mode 1 on the application; ActivityLifecycleTracker reads
 * activityRef.
 */
package com.unity3d.mediation;

import android.app.Application;

import java.util.concurrent.atomic.AtomicReference;

public final class ActivityHolder implements ActivityProvider
{
    public final AtomicReference activityRef = new AtomicReference<>();

    public ActivityHolder(Application application)
    {
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks(this, 1));
    }
}
