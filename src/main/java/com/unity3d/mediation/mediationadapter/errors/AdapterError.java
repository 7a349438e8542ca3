package com.unity3d.mediation.mediationadapter.errors;

import java.io.Serializable;

/**
 * An adapter-level error. Serializable, because it travels through androidx.room.e's Serializable
 * constructor to the UI thread.
 */
public interface AdapterError extends AdapterShowError, Serializable {
}
