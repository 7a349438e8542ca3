package com.unity3d.mediation.mediationadapter.ad.banner;

/**
 * A network banner under the short name the adapter load (privacysandbox a) uses: b(listener)
 * loads it and reports the outcome, and later clicks, to the listener.
 */
public interface a {
    void b(com.google.android.datatransport.cct.b listener);
}
