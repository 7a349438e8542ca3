// Stand-in for Audience Network's RewardedVideoAd (an ad SDK, not served; no network): a load fills with a blank ad,
// show() reports impression, completion (the reward) and close; all callbacks run on the main looper.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends BlankFullScreenAd<RewardedVideoAdListener> {
    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder();
    }

    public void loadAd(RewardedVideoAdLoadConfigBuilder config) {
        load();
    }

    @Override
    void reportShown(RewardedVideoAdListener l) {
        l.onLoggingImpression(this);
        l.onRewardedVideoCompleted();
        l.onRewardedVideoClosed();
    }

    /** Setting the listener takes effect at once, as the real builder does. */
    public class RewardedVideoAdLoadConfigBuilder {
        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener l) {
            listener = l;
            return this;
        }

        public RewardedVideoAdLoadConfigBuilder withBid(String bid) {
            return this;
        }

        public RewardedVideoAdLoadConfigBuilder build() {
            return this;
        }
    }
}
