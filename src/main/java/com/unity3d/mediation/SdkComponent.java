package com.unity3d.mediation;

/** The SDK object graph (c1) as the initialization sees it. */
public interface SdkComponent {
}
