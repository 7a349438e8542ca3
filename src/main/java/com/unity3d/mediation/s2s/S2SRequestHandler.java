package com.unity3d.mediation.s2s;

import com.unity3d.mediation.gameinfo.GameInfo;
import com.unity3d.mediation.gameinfo.GameInfoProvider;
import com.unity3d.mediation.retrymanager.RetryManager;
import com.unity3d.mediation.retrymanager.RetryPolicy;

/**
 * {@link S2SSettings} implementation holding the game info, trackers and retry policy.
 */
public final class S2SRequestHandler implements S2SSettings {

    public final GameInfo gameInfo;

    public final com.facebook.ads.a primaryTracker;

    public final com.facebook.ads.a secondaryTracker;

    public final com.facebook.ads.a fallbackTracker;

    public final RetryPolicy retryPolicy;

    /**
     * The provider is stored directly as gameInfo and the RetryManager as retryPolicy, which
     * requires each to be a subtype of its field's type; nothing is copied or checked.
     */
    public S2SRequestHandler(
        GameInfoProvider gameInfoProvider,
        com.facebook.ads.a primaryTracker,
        com.facebook.ads.a secondaryTracker,
        com.facebook.ads.a fallbackTracker,
        RetryManager retryPolicy
    ) {
        this.gameInfo = gameInfoProvider;
        this.primaryTracker = primaryTracker;
        this.secondaryTracker = secondaryTracker;
        this.fallbackTracker = fallbackTracker;
        this.retryPolicy = retryPolicy;
    }


}
