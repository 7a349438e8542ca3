// Stand-in for Crashlytics' internal Utils: telemetry, not on Maven Central, and the code calls its R8 name.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Utils {
    private Utils() {
    }

    /** Starts the callable's task and completes the source with its result or failure, on the executor. */
    @SuppressWarnings("unchecked")
    public static void e(Callable<?> callable, Executor executor, TaskCompletionSource source) {
        try {
            ((Task<?>) callable.call()).continueWith(executor, task -> {
                if (task.isSuccessful()) {
                    source.setResult(task.getResult());
                } else if (task.getException() != null) {
                    source.setException(task.getException());
                }
                return null;
            });
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
