package com.unity3d.mediation

/** RewardedShowHandler's listener runnables: RewardedEventRunnable of the presenter (every RewardedShowHandler the SDK builds is one). */
class RewardedShowRunnable(p: RewardedShowHandler, k: Int) : Runnable by RewardedEventRunnable(p as RewardedAdPresenter, k)
