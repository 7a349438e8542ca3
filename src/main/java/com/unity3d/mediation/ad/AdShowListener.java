/*
 * Callback reporting a failed ad show with its error and message.
 */
package com.unity3d.mediation.ad;

import com.unity3d.mediation.errors.ShowError;

public interface AdShowListener {
    void onShowFailed(ShowError unityAdsShowError, String message);
}
