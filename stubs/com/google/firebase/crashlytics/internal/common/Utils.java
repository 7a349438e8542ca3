// Stand-in for Crashlytics' internal Utils: telemetry, and the code calls its R8-named task helper.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Utils {
    private Utils() {
    }

    /** Starts the callable's task; once it completes, the executor passes its result or failure to the source. */
    @SuppressWarnings("unchecked")
    public static void e(Callable<?> callable, Executor executor, TaskCompletionSource source) {
        try {
            ((Task<Object>) callable.call()).addOnCompleteListener(task -> executor.execute(() -> {
                try {
                    source.trySetResult(task.getResult());
                } catch (RuntimeException failure) {
                    source.trySetException(failure.getCause() instanceof Exception ? (Exception) failure.getCause() : failure);
                }
            }));
        } catch (Exception e) {
            source.trySetException(e);
        }
    }
}
