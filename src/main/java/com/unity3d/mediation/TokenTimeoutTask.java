/*
 * Timer task that reports a token timeout unless the shared flag is already set; compareAndSet
 * lets it report at most once and not at all if another party set the flag first. A 3000 ms
 * timeout reports error 4 with "Failed to retrieve token in 3000 ms."
 */
package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.LoadCallback;

import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TokenTimeoutTask extends TimerTask
{
    public final AtomicBoolean completed;
    public final LoadCallback callback;
    public final long timeoutMs;

    public TokenTimeoutTask(
            AtomicBoolean completed,
            TokenCallback callback,
            long timeoutMs)
    {
        this.completed = completed;
        this.callback = callback;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public void run()
    {
        if (completed.compareAndSet(false, true))
        {
            String error = "Failed to retrieve token in " + timeoutMs + " ms.";
            callback.onLoadError(4, error);
        }
    }
}
