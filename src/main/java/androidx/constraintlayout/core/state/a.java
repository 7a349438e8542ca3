package androidx.constraintlayout.core.state;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.mediation.applovinadapter.AdapterInitCallback;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdShowCallback;

import java.util.HashMap;

/**
 * Merged holder of the mediation adapters: one network callback per kind, handing the outcome to
 * the mediation callback in {@code callback}. 24: Audience Network init listener (an
 * AdapterInitCallback). 25: Unity Ads token listener (a cct.b token callback). 22: AdMob reward
 * listener (a RewardedAdShowCallback).
 */
public final class a implements AudienceNetworkAds.InitListener, IUnityAdsTokenListener, OnUserEarnedRewardListener {
    public final Object callback;
    public final int kind;

    public a(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        AdapterInitCallback initCallback = (AdapterInitCallback) callback;
        if (result.isSuccess()) {
            initCallback.onInitialized();
        } else {
            initCallback.onError(3, "Facebook Audience Network failed to initialize: " + result.getMessage());
        }
    }

    /** An empty token is reported as error 2. */
    @Override
    public void onUnityAdsTokenReady(String token) {
        com.google.android.datatransport.cct.b tokenCallback = (com.google.android.datatransport.cct.b) callback;
        if (token != null && !token.isEmpty()) {
            tokenCallback.b(token);
        } else {
            tokenCallback.a(2, "Unity Ads returned a null or empty token.");
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        HashMap<String, String> reward = new HashMap<>();
        reward.put("amount", String.valueOf(rewardItem.getAmount()));
        reward.put("currency", rewardItem.getType());
        ((RewardedAdShowCallback) callback).onRewardEarned(new com.facebook.ads.a(reward, 18));
    }
}
