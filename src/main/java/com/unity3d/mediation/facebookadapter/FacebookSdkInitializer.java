/*
 * Initializes the Audience Network SDK and answers bidding-token requests from the token
 * reference. Both methods share initStarted. compareAndSet on it lets only the first caller start
 * a background thread built with this initializer and the context. fetchBiddingToken answers at
 * once from whatever the reference holds, without waiting for that thread, so a request made while
 * it is empty gets type 2 with a message.
 */
package com.unity3d.mediation.facebookadapter;

import android.content.Context;
import android.support.v4.media.i;

import com.facebook.ads.AudienceNetworkAds;
import com.unity3d.mediation.applovinadapter.AdapterInitCallback;
import com.unity3d.mediation.facebookadapter.facebook.FacebookMediationConfig;
import com.unity3d.mediation.mediationadapter.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class FacebookSdkInitializer implements AdLoader {
    /**
     * Raw reference; each read casts its value to String, so it must only hold strings.
     */
    public AtomicReference token = new AtomicReference<>();
    public AtomicBoolean initStarted = new AtomicBoolean();

    @Override
    public final void fetchBiddingToken(Context context, com.google.android.datatransport.cct.b loadCallback) {
        // The thread may start here, but the token check below runs right away and does not wait
        // for it.
        if (initStarted.compareAndSet(false, true)) (new Thread(new com.google.android.exoplayer2.util.b(14, this, context))).start();
        if (token.get() == null || ((String) token.get()).isEmpty()) {
            loadCallback.a(2, "Facebook returned a null or empty token.");
        } else {
            loadCallback.b((String) token.get());
        }

    }

    @Override
    public final void initialize(Context context, AdapterInitCallback initCallback, i logEventCallback) {
        // Set before any init check, so it applies even when the SDK is already initialized.
        FacebookMediationConfig.INSTANCE.setLogEventCallback(logEventCallback);

        String mediationService;
        try {
            // The already-initialized path reports success at once and starts no thread.
            if (AudienceNetworkAds.isInitialized(context)) {
                initCallback.onInitialized();
            } else {
                androidx.constraintlayout.core.state.a initListener = new androidx.constraintlayout.core.state.a(initCallback, 24);
                mediationService = FacebookMediationConfig.INSTANCE.getMediationService();
                AudienceNetworkAds.buildInitSettings(context).withInitListener(initListener).withMediationService(mediationService).initialize();
                // Shares the once-only flag with fetchBiddingToken, so whichever runs first starts
                // the thread.
                if (initStarted.compareAndSet(false, true)) (new Thread(new com.google.android.exoplayer2.util.b(14, this, context))).start();
            }
        } catch (Throwable e) {
            // Any Throwable is logged, not rethrown, and reported to initCallback as an init error.
            com.facebook.ads.a.m("Failed to initialize Facebook Audience Network with an exception: " + e.getMessage());
            initCallback.onError(3, "Failed to initialize Facebook Audience Network with an exception: " + e.getMessage());
        }

    }
}
