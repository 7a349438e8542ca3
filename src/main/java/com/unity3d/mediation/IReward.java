package com.unity3d.mediation;

/** The reward a rewarded ad gives: its type and amount. */
public interface IReward {
    String getType();

    String getAmount();
}
