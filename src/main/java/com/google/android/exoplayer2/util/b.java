package com.google.android.exoplayer2.util;

import android.content.Context;
import com.facebook.ads.BidderTokenProvider;
import com.unity3d.mediation.AdState;
import com.unity3d.mediation.AdUnit;
import com.unity3d.mediation.IReward;
import com.unity3d.mediation.facebookadapter.FacebookSdkInitializer;
import com.unity3d.mediation.RewardedShowHandler;

/**
 * Merged runnable of the mediation SDK. Kind 14 fetches the Audience Network bidder token into
 * the initializer; kind 15 reports a throwable an ad unit's show raised and unloads the unit;
 * kind 17 gives the rewarded listener its reward.
 */
public final class b implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public b(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14:
                ((FacebookSdkInitializer) owner).token.set(BidderTokenProvider.getBidderToken((Context) payload));
                return;
            case 15: {
                AdUnit unit = (AdUnit) owner;
                unit.adStateMachine.setState(AdState.UNLOADED);
                unit.reporter.reportThrowable((Throwable) payload);
                return;
            }
            default: {
                RewardedShowHandler presenter = (RewardedShowHandler) owner;
                presenter.showListener.onUserRewarded(presenter.rewardedAd, (IReward) payload);
            }
        }
    }
}
