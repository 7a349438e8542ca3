// Stand-in for Audience Network's RewardedVideoAd (an ad SDK, not served; no network): a load fills with a blank ad,
// show() reports impression, completion (the reward) and close; all callbacks run on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class RewardedVideoAd implements Ad {
    private final String placementId;
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder();
    }

    /** An empty placement id fails with INTERNAL_ERROR. */
    public void loadAd(RewardedVideoAdLoadConfigBuilder config) {
        RewardedVideoAdListener l = listener;
        boolean ok = !TextUtils.isEmpty(placementId);
        loaded = ok;
        if (l != null) post(() -> {
            if (ok) l.onAdLoaded(this);
            else l.onError(this, AdError.INTERNAL_ERROR);
        });
    }

    /** Without a loaded ad it reports NO_FILL and returns false. */
    public boolean show() {
        RewardedVideoAdListener l = listener;
        boolean ok = loaded;
        loaded = false;
        if (l != null) post(() -> {
            if (!ok) {
                l.onError(this, AdError.NO_FILL);
                return;
            }
            l.onLoggingImpression(this);
            l.onRewardedVideoCompleted();
            l.onRewardedVideoClosed();
        });
        return ok;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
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
