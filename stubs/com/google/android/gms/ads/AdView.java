// Stand-in for AdMob's AdView (banner): an ad service, stood in for without network code.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

/** A banner: a load fills it with a blank ad and reports to the listener on the main looper. */
public class AdView extends FrameLayout {
    private AdListener listener = new AdListener() {
    };
    private String adUnitId = "";

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** Fills the view with a blank ad: loaded, then impression; a click reports clicked, opened, closed. */
    public void loadAd(AdRequest request) {
        AdListener l = listener;
        boolean noAdUnitId = TextUtils.isEmpty(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noAdUnitId) {
                l.onAdFailedToLoad(LoadAdError.missingAdUnitId());
                return;
            }
            View ad = new View(getContext());
            ad.setOnClickListener(v -> {
                l.onAdClicked();
                l.onAdOpened();
                l.onAdClosed();
            });
            removeAllViews();
            addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            l.onAdLoaded();
            l.onAdImpression();
        });
    }
}
