package com.unity3d.scar.adapter.v2000.scarads

import com.unity3d.scar.adapter.common.scarads.IScarRewardedAdListenerWrapper

/** A SCAR rewarded ad; `c` is told when the user earns the reward. */
class i(@JvmField val c: IScarRewardedAdListenerWrapper)
