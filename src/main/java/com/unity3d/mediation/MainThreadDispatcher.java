/*
 * Runs posted work on the app's main thread by queuing it on a Handler bound to the main looper.
 */
package com.unity3d.mediation;

import android.os.Handler;
import android.os.Looper;

/** Posts to the main looper. */
public class MainThreadDispatcher implements Dispatcher {
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
