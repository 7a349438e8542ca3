/*
 * Passes on at most one load outcome to target: the first success or error to flip the shared
 * completed flag wins, and any later call from anyone holding that flag is dropped.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.LoadCallback;
import java.util.concurrent.atomic.AtomicBoolean;

/** A token result raced against its timeout: whichever sets `completed` first is passed on. */
public class TokenCallback implements LoadCallback {
    public final AtomicBoolean completed;
    public final LoadCallback target;

    public TokenCallback(AtomicBoolean completed, LoadCallback target) {
        this.completed = completed;
        this.target = target;
    }

    @Override
    public void onLoadSuccess(String token) {
        // compareAndSet makes the check and the flip one atomic step, so a token arriving after
        // its timeout is discarded, not delivered twice.
        if (completed.compareAndSet(false, true)) {
            target.onLoadSuccess(token);
        }
    }

    @Override
    public void onLoadError(int errorCode, String errorMessage) {
        if (completed.compareAndSet(false, true)) {
            target.onLoadError(errorCode, errorMessage);
        }
    }
}
