package com.google.android.material.shape;

import com.unity3d.mediation.mediationadapter.ad.rewarded.NetworkReward;

/**
 * Merged holder of the mediation adapters; kind 24 is the reward item of a network that tells no
 * reward details (Audience Network, ironSource): type "" and amount "1".
 */
public final class e implements NetworkReward {
    public final int kind;

    public e(int kind) {
        this.kind = kind;
    }

    @Override
    public String getType() {
        return "";
    }

    @Override
    public String getAmount() {
        return "1";
    }
}
