package com.unity3d.mediation.ironsourceadapter.ironsource;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.datatransport.runtime.firebase.transport.a;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.mediation.mediationadapter.InitializationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Initializes the ironSource SDK once for demand-only interstitial and rewarded ads, and routes
 * its ad callbacks to the loaders by instance id.
 */
public final class IronSourceManager implements IronSourceConfig {
    public static final IronSourceManager INSTANCE = new IronSourceManager();

    public volatile boolean initialized;
    private final List<InitializationListener> waiting = new ArrayList<>();

    private IronSourceManager() {
    }

    /**
     * An empty app key reports error 3 and starts nothing; an initialized SDK reports success at
     * once. The SDK is started once: listeners that come while it starts wait for it.
     */
    @Override
    public void initialize(Context context, a adData, InitializationListener listener) {
        synchronized (this) {
            if (!initialized) {
                String appKey = (String) adData.c;
                if (TextUtils.isEmpty(appKey)) {
                    listener.onError(3, "IronSource's initialization not started. Ensure ironSource's applicationKey is populated on the dashboard.");
                    return;
                }
                waiting.add(listener);
                if (waiting.size() == 1) {
                    IronSource.setISDemandOnlyInterstitialListener(IronSourceAdBase.ROUTER);
                    IronSource.setISDemandOnlyRewardedVideoListener(IronSourceRewardedBase.ROUTER);
                    IronSource.init(context, appKey, this::onInitializationComplete, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO);
                }
                return;
            }
        }
        listener.onInitialized();
    }

    private void onInitializationComplete() {
        List<InitializationListener> done;
        synchronized (this) {
            initialized = true;
            done = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (InitializationListener listener : done) {
            listener.onInitialized();
        }
    }
}
