package com.unity3d.mediation;

/** The SDK object graph (SdkObjectGraph) as the initialization sees it. */
public interface SdkComponent {
}
