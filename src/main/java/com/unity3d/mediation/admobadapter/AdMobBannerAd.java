package com.unity3d.mediation.admobadapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.i;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.unity3d.mediation.BannerClickListener;
import com.unity3d.mediation.mediationadapter.ad.banner.BannerAd;

/**
 * An AdMob banner of the line item's "adUnitId". It loads on the main thread (androidx.room.e kind
 * 15) and hands its AdView to the listener set by setListener.
 */
public final class AdMobBannerAd implements BannerAd {
    public final com.facebook.ads.a holder;

    public AdMobBannerAd(Activity activity, i adProperties) {
        holder = new com.facebook.ads.a(activity);
        ((AdView) holder.dependency).setAdUnitId(adProperties.h("adUnitId"));
    }

    @Override
    public void load(com.google.android.datatransport.cct.b listener) {
        new Handler(Looper.getMainLooper()).post(new androidx.room.e(15, this, holder, listener));
    }

    @Override
    public Object getAdInfo() {
        return ((AdView) holder.dependency).getAdUnitId();
    }

    @Override
    public void setListener(BannerClickListener listener) {
        listener.onClick((View) holder.dependency);
    }
}
