package com.unity3d.mediation;

/** Options of a rewarded show: redeem data for a server-to-server reward callback. */
public class RewardedAdShowOptions {
    public S2SRedeemData s2SRedeemData;

    public static final class S2SRedeemData {
        public final String userId;
        public final String customData;

        public S2SRedeemData(String userId, String customData) {
            this.userId = userId;
            this.customData = customData;
        }
    }
}
