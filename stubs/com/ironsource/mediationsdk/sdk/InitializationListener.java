// Stand-in for ironSource's InitializationListener (an ad SDK, not served).
package com.ironsource.mediationsdk.sdk;

public interface InitializationListener {
    void onInitializationComplete();
}
