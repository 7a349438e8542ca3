package com.unity3d.mediation.utilities;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the last initialization answer of the instantiation service. */
public class DefaultSharedReference implements SharedReference {
    public AtomicReference<Object> reference;
}
