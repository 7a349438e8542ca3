/*
 * One Runnable with two jobs chosen by mode: ending a failed banner load or finishing a successful
 * one on a BannerAdView. Both paths may schedule a reload through the view's TaskTimer when the
 * delay is positive, and both post the user-facing callback through the main-thread dispatcher.
 * Both always count down the view's loadLatch, so a thread waiting on the load is released. The
 * Object fields and the reused long and int fields hold different values per mode, so each must be
 * read the way its constructor set it.
 */
package com.unity3d.mediation;

import android.os.SystemClock;
import android.view.View;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.tracking.TrackingContext;
import com.unity3d.mediation.waterfallservice.Waterfall;

public final class BannerLoadRunnable implements Runnable {
    /**
     * A BannerAdView in mode 0, a BannerClickListener in mode 1.
     */
    public final Object target;
    /**
     * A LoadError in mode 0, the loaded banner View in mode 1.
     */
    public final Object error;
    public final Waterfall waterfall;
    public final Sdk.ConfigurationResponse configuration;
    public final LoadSession lineItemCallback;
    public final TrackingContext trackingFacility;
    /**
     * In mode 0, the reload delay; in mode 1, the timeout, which is passed on and also used as the
     * reload delay.
     */
    public final long startTime;
    /**
     * The attempt count in mode 0, the line item index in mode 1.
     */
    public final int attempt;
    /**
     * Holds the waterfall id in mode 1.
     */
    public final String adUnitId;
    // 0: a banner load failed, 1: a banner load succeeded
    public final int mode;

    /**
     * Failure form; startTime is used as the reload delay here, not as a timestamp.
     */
    public BannerLoadRunnable(
            BannerAdView target,
            int attempt,
            long startTime,
            Waterfall waterfall,
            Sdk.ConfigurationResponse configuration,
            LoadSession lineItemCallback,
            TrackingContext trackingFacility,
            LoadError loadError,
            String adUnitId) {
        this.mode = 0;
        this.target = target;
        this.attempt = attempt;
        this.startTime = startTime;
        this.waterfall = waterfall;
        this.configuration = configuration;
        this.lineItemCallback = lineItemCallback;
        this.trackingFacility = trackingFacility;
        this.error = loadError;
        this.adUnitId = adUnitId;
    }

    /**
     * Success form; the index and waterfall id go into attempt and adUnitId.
     */
    public BannerLoadRunnable(
            BannerClickListener target,
            View mraidView,
            Waterfall waterfall,
            Sdk.ConfigurationResponse configuration,
            LoadSession lineItemCallback,
            TrackingContext trackingFacility,
            long timeoutMilliseconds,
            int index,
            String waterfallId) {
        this.mode = 1;
        this.target = target;
        this.error = mraidView;
        this.waterfall = waterfall;
        this.configuration = configuration;
        this.lineItemCallback = lineItemCallback;
        this.trackingFacility = trackingFacility;
        this.startTime = timeoutMilliseconds;
        this.attempt = index;
        this.adUnitId = waterfallId;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                BannerAdView bannerAdView = (BannerAdView)this.target;
                LoadError loadError = (LoadError)this.error;
                // With more than one attempt, the view's state is left as is and a reload may be
                // scheduled; for example, attempt 2 with a delay of 30000 ms schedules a reload 30
                // s later. Attempt 1 instead resets the view to UNLOADED and schedules nothing.
                if (attempt > 1) {
                    long timeoutMilliseconds = startTime;
                    if (timeoutMilliseconds > 0L) {
                        int initToken = BannerAdView.initToken;
                        BannerReloadTask reloadTask = new BannerReloadTask(bannerAdView, waterfall, configuration,
                                lineItemCallback, trackingFacility, timeoutMilliseconds, 0);
                        // Once the view has a timer, it is only rescheduled; the reloadTask built
                        // here is used only when the timer is first created.
                        if (bannerAdView.timer == null) {
                            bannerAdView.timer = new TaskTimer(bannerAdView.handler, reloadTask);
                        }
                        bannerAdView.timer.schedule(timeoutMilliseconds);
                    }
                    if (bannerAdView.loadListener != null) {
                        Dispatcher dispatcher = bannerAdView.dispatcher;
                        // The final argument is 0 on the retry path and 1 on the final-failure
                        // path.
                        BannerLoadErrorTask errorTask = new BannerLoadErrorTask(bannerAdView, loadError, adUnitId, 0);
                        ((MainThreadDispatcher) dispatcher).post(errorTask);
                    }
                } else {
                    bannerAdView.stateHolder.setState(AdState.UNLOADED);
                    if (bannerAdView.loadListener != null) {
                        Dispatcher dispatcher = bannerAdView.dispatcher;
                        BannerLoadErrorTask errorTask = new BannerLoadErrorTask(bannerAdView, loadError, adUnitId, 1);
                        ((MainThreadDispatcher) dispatcher).post(errorTask);
                    }
                }
                // Counted down on both failure branches, so a thread waiting on the load is
                // released either way.
                bannerAdView.loadLatch.countDown();
                break;
            // Any mode other than 0 takes the success path; the constructors only ever set 0 or 1.
            default:
                BannerClickListener bannerClickListener = (BannerClickListener)this.target;
                BannerAdView bannerAdView2 = bannerClickListener.bannerView;
                // Only a view still LOADING moves to LOADED; any other state is left alone.
                if (bannerAdView2.stateHolder.getState() == AdState.LOADING) {
                    bannerAdView2.stateHolder.setState(AdState.LOADED);
                }
                Dispatcher dispatcher = bannerAdView2.dispatcher;
                BannerLoadedTask loadedTask = new BannerLoadedTask(bannerClickListener, (View)this.error, waterfall, configuration, lineItemCallback, trackingFacility, startTime, attempt);
                ((MainThreadDispatcher) dispatcher).post(loadedTask);
                // The load time is stamped after the callback is posted, not after it runs.
                bannerAdView2.loadedAtMs = SystemClock.elapsedRealtime();
                long l = startTime;
                if (l > 0L) {
                    BannerReloadTask reloadTask2 = new BannerReloadTask(bannerClickListener, waterfall, configuration, lineItemCallback, trackingFacility, l, 1);
                    if (bannerAdView2.timer == null) {
                        bannerAdView2.timer = new TaskTimer(bannerAdView2.handler, reloadTask2);
                    }
                    bannerAdView2.timer.schedule(l);
                }
                // The waterfall id held in adUnitId is stored as the view's last instance id, and
                // the index as its last attempt.
                bannerAdView2.lastInstanceId.set(adUnitId);
                bannerAdView2.lastAttempt.set(attempt);
                bannerAdView2.loadLatch.countDown();
                break;
        }
    }
}
