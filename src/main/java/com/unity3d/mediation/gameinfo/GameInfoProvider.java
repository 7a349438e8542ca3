/*
 * Adds the mediation SDK's version and the session settings to the app's game info. getGameId
 * reads the same volatile gameId field that GameInfo.gameId() returns.
 */
package com.unity3d.mediation.gameinfo;

import com.unity3d.mediation.admobadapter.admob.AdMobSettings;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;

/** The game together with the SDK's version and session. */
public class GameInfoProvider extends GameInfo {
    public final String sdkVersion = MediationAdaptersManager.mediationSdkVersion;
    public final AdMobSettings sessionInfo;

    public GameInfoProvider(String appVersion, AdMobSettings sessionInfo) {
        super(appVersion);
        this.sessionInfo = sessionInfo;
    }

    public String getGameId() {
        return gameId;
    }
}
