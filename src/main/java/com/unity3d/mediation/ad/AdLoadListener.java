/*
 * Callback pair reporting whether an ad load succeeded or failed.
 */
package com.unity3d.mediation.ad;

import com.unity3d.mediation.errors.LoadError;

public interface AdLoadListener {

    void onLoaded();

    void onLoadFailed(LoadError unityAdsLoadError, String message);
}
