package com.unity3d.mediation.tracking;

import okhttp3.Response;

/**
 * Receives the outcome of an asynchronous tracking request.
 */
public interface TrackingCallback {
   /**
    * Implementations in this package close the response after handling it.
    */
   void onResponse(Response response);
   void onFailure(Exception exception);
}
