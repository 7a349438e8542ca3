/*
 * Forwards splash events: a() always goes to onAdCallback, while onComplete picks onConfigComplete
 * for mode 0 and onAdsInitComplete for any other value.
 */
package com.midetec.wallpaper.activity;

import com.midetec.wallpaper.util.OnCompleteListener;

public final class SplashCompleteListener
        implements OnCompleteListener, com.solodroid.ads.sdk.util.e {

    public final int mode;
    public final ActivitySplash splash;

    public SplashCompleteListener(ActivitySplash splash, int mode) {
        this.mode = mode;
        this.splash = splash;
    }

    @Override
    public void a() {
        ActivitySplash.onAdCallback(splash);
    }

    @Override
    public void onComplete() {
        switch (mode) {
            case 0:
                ActivitySplash.onConfigComplete(splash);
                return;
        }
        ActivitySplash.onAdsInitComplete(splash);
    }
}
