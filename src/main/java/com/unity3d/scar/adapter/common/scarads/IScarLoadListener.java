package com.unity3d.scar.adapter.common.scarads;

/**
 * The load listener of a SCAR ad.
 */
public interface IScarLoadListener {
    void onAdLoaded();
}
