/*
 * Runs one interstitial event chosen by code: 0 publishes impression data built from the ad's
 * AdData and 1 publishes a null impression, both under the line item id, while 2 reports shown and
 * 3 clicked to the show listener.
 */
package com.unity3d.mediation;

public final class InterstitialEventRunnable implements Runnable
{
    public final InterstitialAdWrapper ad;
    public final int eventType;

    public InterstitialEventRunnable(InterstitialAdWrapper ad, int eventType)
    {
        this.eventType = eventType;
        this.ad = ad;
    }

    @Override
    public void run()
    {
        switch (eventType)
        {
            case 0:
                ImpressionData impressionData = ad.adData.buildImpressionData();
                ImpressionEventPublisher.publishImpression(ad.lineItemId, impressionData);
                break;
            case 1:
                ImpressionEventPublisher.publishImpression(ad.lineItemId, null);
                break;
            case 2:
                ad.showListener.onInterstitialShowed(ad.interstitialAd);
                break;
            case 3:
                ad.showListener.onInterstitialClicked(ad.interstitialAd);
                break;
            // Any other code, including 4, reports closed.
            default:
                ad.showListener.onInterstitialClosed(ad.interstitialAd);
        }
    }
}
