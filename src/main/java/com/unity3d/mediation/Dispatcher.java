package com.unity3d.mediation;

/** Runs SDK callbacks on the thread the app expects them on. */
public interface Dispatcher {
    void post(Runnable runnable);
}
