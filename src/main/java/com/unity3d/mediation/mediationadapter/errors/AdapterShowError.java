package com.unity3d.mediation.mediationadapter.errors;

/**
 * An error an adapter reports when its ad fails to show.
 */
public interface AdapterShowError {
}
