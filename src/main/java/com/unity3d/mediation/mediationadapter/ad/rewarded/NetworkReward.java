package com.unity3d.mediation.mediationadapter.ad.rewarded;

/**
 * A reward item a network hands out: its type and amount.
 */
public interface NetworkReward {
    String getType();

    String getAmount();
}
