// Stand-in for AdMob's RewardItem: an ad service, stood in for without network code.
package com.google.android.gms.ads.rewarded;

/** The reward a user earned: amount and type. */
public interface RewardItem {
    int getAmount();

    String getType();
}
