/*
 * Guards an ad unit's lifecycle: startLoading and startShowing each check and advance the state
 * under the object's lock, while setState moves it anywhere without a check.
 */
package com.unity3d.mediation.ad;

import com.unity3d.mediation.AdState;

/** Loads start only from UNLOADED and shows only from LOADED; anything else throws. */
public class AdStateMachine {
    public final String adUnitId;
    private AdState state = AdState.UNLOADED;

    public AdStateMachine(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public synchronized AdState getState() {
        return state;
    }

    public synchronized void setState(AdState state) {
        this.state = state;
    }

    /**
     * The check and the write happen in one synchronized call, so if two loads race on an UNLOADED
     * unit, exactly one moves it to LOADING and the other throws carrying LOADING.
     */
    public synchronized void startLoading() throws AdStateException {
        if (state != AdState.UNLOADED) {
            throw new AdStateException(state, "Ad unit " + adUnitId + " can't be loaded while " + state + ".");
        }
        state = AdState.LOADING;
    }

    public synchronized void startShowing() throws AdStateException {
        if (state != AdState.LOADED) {
            throw new AdStateException(state, "Ad unit " + adUnitId + " can't be shown while " + state + ".");
        }
        state = AdState.SHOWING;
    }
}
