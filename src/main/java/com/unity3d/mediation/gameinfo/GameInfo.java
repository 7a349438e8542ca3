package com.unity3d.mediation.gameinfo;

/** The app's game: its id (set at initialization), version and user. */
public class GameInfo {
    public volatile String gameId;
    public final String appVersion;
    public final UserData userData = new UserData();

    public GameInfo(String appVersion) {
        this.appVersion = appVersion;
    }

    public String gameId() {
        return gameId;
    }

    /** The app's user, when it names one. */
    public static final class UserData {
        public volatile String userId;
    }
}
