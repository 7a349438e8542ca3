/*
 * Reports load success with a transaction id, or failure with a code and message.
 */
package com.unity3d.mediation.mediationadapter;

public interface LoadCallback {
    void onLoadSuccess(String transactionId);
    void onLoadError(int errorCode, String errorMessage);

}
