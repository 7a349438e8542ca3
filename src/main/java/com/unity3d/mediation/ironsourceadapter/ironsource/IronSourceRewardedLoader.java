package com.unity3d.mediation.ironsourceadapter.ironsource;

import android.app.Activity;
import android.text.TextUtils;

import com.ironsource.mediationsdk.IronSource;
import com.unity3d.mediation.RewardedLoadCallback;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdShowCallback;

/**
 * Loads and shows one ironSource demand-only rewarded video instance; its callbacks come back
 * through IronSourceRewardedBase.ROUTER.
 */
public final class IronSourceRewardedLoader extends IronSourceRewardedBase {
    public volatile RewardedLoadCallback loadCallback;
    public volatile RewardedAdShowCallback showCallback;

    public IronSourceRewardedLoader(String instanceId) {
        super(instanceId);
    }

    /** Loads with the bid's ad markup when there is one. */
    public void load(Activity activity, RewardedLoadCallback loadCallback, String adMarkup) {
        this.loadCallback = loadCallback;
        LOADERS.put(instanceId, this);
        if (TextUtils.isEmpty(adMarkup)) {
            IronSource.loadISDemandOnlyRewardedVideo(activity, instanceId);
        } else {
            IronSource.loadISDemandOnlyRewardedVideoWithAdm(activity, instanceId, adMarkup);
        }
    }

    public void show(RewardedAdShowCallback showCallback) {
        this.showCallback = showCallback;
        IronSource.showISDemandOnlyRewardedVideo(instanceId);
    }
}
