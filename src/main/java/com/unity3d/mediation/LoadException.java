/*
 * Pairs a LoadError category with the message so load failures can be told apart; no cause is
 * kept.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;

public final class LoadException extends AdException
{
    public final LoadError loadError;

    public LoadException(LoadError loadError, String message)
    {
        super(message);
        this.loadError = loadError;
    }
}
