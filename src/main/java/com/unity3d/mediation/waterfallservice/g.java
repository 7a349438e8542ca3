package com.unity3d.mediation.waterfallservice;

/** A line item's load callback as the adapters' loaders (a.java) receive it. */
public abstract class g {
    public abstract void onError(int errorCode, String message);
}
