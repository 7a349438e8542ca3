package com.unity3d.mediation;

/**
 * Knows the app's current Activity (ActivityHolder keeps the last resumed one).
 */
public interface ActivityProvider {
}
