/*
 * Wraps an AdapterInitCallback as an InitializationListener and forwards success and failure to
 * it; the index chosen at construction changes only how errors are reported.
 */
package com.unity3d.mediation.ironsourceadapter;

import com.unity3d.mediation.applovinadapter.AdapterInitCallback;
import com.unity3d.mediation.mediationadapter.InitializationListener;

public final class IronSourceInitListener implements InitializationListener {
    public final int index;
    public final InitializationListener listener;

    public IronSourceInitListener(
        AdapterInitCallback listener,
        int i
    ) {
        index = i;
        this.listener = listener;
    }

    @Override
    public void onError(int i, String s) {
        InitializationListener l = listener;
        // Index 0 passes a message to a.m and reports code 3 without the incoming code or text.
        // Any other index reports code 2 with a message built from b.y of the incoming code and
        // the incoming text.
        switch (index) {
            case 0:
                com.facebook.ads.a.m(new StringBuilder("IronSource's initialization via").append("a")
                        .append(" failed. Will attempt to initialize on the first ad request to ironSource.").toString());
                l.onError(3, "a".concat("Initialization Failed."));
                return;
            default:
                l.onError(2, "a: " + com.applovin.mediation.adapters.b.y(i) + "; " + s);
                return;
        }
    }

    @Override
    public void onInitialized() {
        InitializationListener l = listener;
        switch (index) {
            case 0:
                l.onInitialized();
                return;
            default:
                l.onInitialized();
                return;
        }
    }
}
