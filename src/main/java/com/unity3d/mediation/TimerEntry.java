package com.unity3d.mediation;

/**
 * Entry containing a {@link TaskTimer}.
 */
public final class TimerEntry
{
    public TimerEntry(TaskTimer timer)
    {
        this.timer = timer;
    }

    /**
     * Fixed at construction. Each TaskTimer creates exactly one entry for itself.
     */
    public final TaskTimer timer;
}
