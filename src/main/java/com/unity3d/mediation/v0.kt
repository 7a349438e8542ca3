package com.unity3d.mediation

/** w0's listener runnables: RewardedEventRunnable of the presenter (every w0 the SDK builds is one). */
class v0(p: w0, k: Int) : Runnable by RewardedEventRunnable(p as RewardedAdPresenter, k)
