// Stand-in for AdMob's OnUserEarnedRewardListener: an ad service, stood in for without network code.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
