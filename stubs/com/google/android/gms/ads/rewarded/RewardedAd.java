// Stand-in for AdMob's RewardedAd: an ad service, stood in for without network code.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BlankFullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** A blank rewarded ad: shown once, reporting showed, impression, the reward and dismissed on the main looper. */
public class RewardedAd extends BlankFullScreenAd {
    private final RewardItem reward = new RewardItem() {
        @Override
        public int getAmount() {
            return 1;
        }

        @Override
        public String getType() {
            return "";
        }
    };

    private RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        loadBlank(adUnitId, loadCallback, RewardedAd::new);
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        showOnce(() -> rewardListener.onUserEarnedReward(reward));
    }
}
