package com.unity3d.mediation.tracking;

import okhttp3.r0;

/**
 * Receives the outcome of an asynchronous tracking request.
 */
public interface TrackingCallback {
   /**
    * Implementations in this package close the response after handling it.
    */
   void onResponse(r0 response);
   void onFailure(Exception exception);
}
