/*
 * Runs one rewarded-ad event chosen by code: 0 reports shown, 3 reports closed and any other code
 * reports clicked to the show listener, while 1 publishes impression data built from the session
 * data and 2 publishes a null impression, both keyed by the ad unit id.
 */
package com.unity3d.mediation;

public final class RewardedEventRunnable implements Runnable
{
    public final RewardedAdPresenter ad;
    public final int eventType;

    public RewardedEventRunnable(RewardedAdPresenter presenter, int eventType)
    {
        this.eventType = eventType;
        ad = presenter;
    }

    @Override
    public void run()
    {
        switch (eventType)
        {
            case 0:
                ad.showListener.onRewardedShowed(ad.rewardedAd);
                break;
            case 1:
                ImpressionData impressionData = ad.sessionData.buildImpressionData();
                ImpressionEventPublisher.publishImpression(ad.adUnitId, impressionData);
                break;
            case 2:
                ImpressionEventPublisher.publishImpression(ad.adUnitId, null);
                break;
            case 3:
                ad.showListener.onRewardedClosed(ad.rewardedAd);
                break;
            default:
                ad.showListener.onRewardedClicked(ad.rewardedAd);
                break;
        }
    }
}
