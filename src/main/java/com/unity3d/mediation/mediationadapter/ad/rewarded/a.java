package com.unity3d.mediation.mediationadapter.ad.rewarded;

/**
 * A reward item a network hands out: its type and amount.
 */
public interface a {
    String getType();

    String getAmount();
}
