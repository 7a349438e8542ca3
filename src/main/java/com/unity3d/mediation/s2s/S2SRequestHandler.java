/*
 * Every field is final and set once from the constructor's arguments with no checks or copies, so
 * the fields share state with the objects passed in.
 */
package com.unity3d.mediation.s2s;

import com.unity3d.mediation.gameinfo.GameInfo;
import com.unity3d.mediation.gameinfo.GameInfoProvider;
import com.unity3d.mediation.retrymanager.RetryManager;
import com.unity3d.mediation.retrymanager.RetryPolicy;

/**
 * {@link S2SSettings} implementation holding the game info, hostnames, session, HTTP client and retry policy.
 */
public final class S2SRequestHandler implements S2SSettings {

    public final GameInfo gameInfo;

    public final com.facebook.ads.a hostnames;

    public final com.facebook.ads.a session;

    public final com.facebook.ads.a httpClient;

    public final RetryPolicy retryPolicy;

    /**
     * Stores a GameInfoProvider as GameInfo and a RetryManager as RetryPolicy, which compiles only
     * because each is assignable to that type. The three arguments of type a come in a row, so
     * swapping them gives no compile error.
     */
    public S2SRequestHandler(
        GameInfoProvider gameInfoProvider,
        com.facebook.ads.a hostnames,
        com.facebook.ads.a session,
        com.facebook.ads.a httpClient,
        RetryManager retryPolicy
    ) {
        this.gameInfo = gameInfoProvider;
        this.hostnames = hostnames;
        this.session = session;
        this.httpClient = httpClient;
        this.retryPolicy = retryPolicy;
    }


}
