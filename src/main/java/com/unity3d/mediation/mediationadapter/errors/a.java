package com.unity3d.mediation.mediationadapter.errors;

/**
 * The short name RewardedShowHandler and androidx.room.e give {@link AdapterError}; every adapter error is one.
 */
public interface a extends AdapterError {
}
