package com.unity3d.scar.adapter.v2000.scarads

import com.unity3d.scar.adapter.common.scarads.IScarRewardedAdListenerWrapper

/** A SCAR rewarded ad; `listener` is told when the user earns the reward. */
class ScarRewardedAd(@JvmField val listener: IScarRewardedAdListenerWrapper)
