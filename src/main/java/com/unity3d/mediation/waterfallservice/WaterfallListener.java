package com.unity3d.mediation.waterfallservice;

/** Listens to one waterfall run. */
public interface WaterfallListener {
}
