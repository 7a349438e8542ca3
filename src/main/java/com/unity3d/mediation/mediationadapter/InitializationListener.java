/*
 * Reports that initialization succeeded, or that it failed with a code and message.
 */
package com.unity3d.mediation.mediationadapter;

public interface InitializationListener {
    void onInitialized();

    void onError(int code, String message);
}
