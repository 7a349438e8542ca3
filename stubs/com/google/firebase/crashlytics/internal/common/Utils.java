// Stand-in for Crashlytics' internal Utils (a telemetry service, not on Maven Central): the task runner.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Utils {
    private Utils() {
    }

    /** Runs the callable on the executor and completes the source with its result or its failure. */
    @SuppressWarnings("unchecked")
    public static void e(Callable<?> callable, Executor executor, TaskCompletionSource source) {
        executor.execute(() -> {
            try {
                source.trySetResult(callable.call());
            } catch (Exception e) {
                source.trySetException(e);
            }
        });
    }
}
