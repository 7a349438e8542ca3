package com.unity3d.mediation.ironsourceadapter.ironsource;

import android.content.Context;

import com.google.android.datatransport.runtime.firebase.transport.a;
import com.unity3d.mediation.mediationadapter.InitializationListener;

/**
 * What an ironSource ad factory needs of the SDK's setup: initializing it for an ad's data.
 */
public interface IronSourceConfig {
    void initialize(Context context, a adData, InitializationListener listener);
}
