package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.waterfallservice.LineItem;

/**
 * Load Listener.
 */
public interface LoadListener
{
    /**
     * Called when the load attempt succeeded.
     */
    void onLoadSuccess(Object ad, LineItem lineItem);

    /**
     * Called when the load attempt failed.
     */
    void onLoadError(LoadError error);
}
