package com.unity3d.mediation;

import com.unity3d.mediation.errors.SdkInitializationError;

/** Told once when the SDK's initialization completes or fails. */
public interface IInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(SdkInitializationError errorCode, String msg);
}
