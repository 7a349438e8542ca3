package com.unity3d.mediation;

/** What the app initializes the SDK with: its game id and the listener to tell. */
public final class InitConfig {
    public final String gameId;
    public final IInitializationListener listener;

    public InitConfig(String gameId, IInitializationListener listener) {
        this.gameId = gameId;
        this.listener = listener;
    }
}
