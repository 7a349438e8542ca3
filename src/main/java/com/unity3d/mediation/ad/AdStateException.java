package com.unity3d.mediation.ad;

import com.unity3d.mediation.AdState;

/** A load or show the ad unit's state does not allow. */
public class AdStateException extends Exception {
    public final AdState state;
    public final String reason;

    public AdStateException(AdState state, String reason) {
        super(reason);
        this.state = state;
        this.reason = reason;
    }
}
