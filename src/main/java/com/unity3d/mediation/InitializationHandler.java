package com.unity3d.mediation;

/** Takes the listeners that wait for the SDK's initialization. */
public interface InitializationHandler {
    void addInitializationListener(IInitializationListener listener);
}
