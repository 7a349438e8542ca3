// Stand-in for OneSignal's application service (a push SDK, not served): a, run on the main looper
// (androidx.room.e kind 12) once the activity's decor view is ready, runs the task that waited for it.
package com.onesignal.core.internal.application.impl;

public class ApplicationService {
    public static void a(ApplicationService service, Runnable runnable, ApplicationService self) {
        if (runnable != null) runnable.run();
    }
}
