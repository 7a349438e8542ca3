package com.unity3d.mediation.tracking;

/** Where the SDK's diagnostic events go. */
public interface EventSink extends EventSender {
}
