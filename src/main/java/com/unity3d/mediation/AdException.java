package com.unity3d.mediation;

/**
 * Generic Unity Ads Mediation load error exception.
 */
public class AdException extends Exception
{
    /**
     * Constructor of the {@link AdException}.
     *
     * @param message Error message.
     */
    public AdException(final String message)
    {
        super(message);
    }

    /**
     * Constructor of the {@link AdException}.
     *
     * @param message Error message.
     * @param e       Cause of the issue.
     */
    public AdException(final String message, final Throwable e)
    {
        // Keeps the cause, so wrapped I/O failures still carry the original stack trace.
        super(message, e);
    }
}
