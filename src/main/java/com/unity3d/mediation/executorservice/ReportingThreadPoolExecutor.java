/*
 * Runs tasks on a fixed pool of threads and sends each failure a task ends with to the
 * CrashReporter. Exceptions thrown by a plain Runnable arrive as t. Those of submitted tasks are
 * held inside their Future and come out only through get().
 */
package com.unity3d.mediation.executorservice;

import com.unity3d.mediation.reporting.CrashReporter;
import com.unity3d.mediation.reporting.ErrorReporter;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ReportingThreadPoolExecutor extends ThreadPoolExecutor {

    public final ErrorReporter errorReporter;

    public ReportingThreadPoolExecutor(CrashReporter errorReporter) {
        // Core and maximum size are both 8 and the queue is unbounded, so extra tasks wait in the
        // queue rather than add threads.
        super(
                8,
                8,
                0L,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>(),
                new MediationThreadFactory());

        this.errorReporter = errorReporter;
    }

    @Override
    public final void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        if (t == null && r instanceof Future<?>) {
            try {
                ((Future<?>) r).get();
            } catch (CancellationException ce) {
                t = ce;
            } catch (ExecutionException ee) {
                // Unwraps so the task's own exception is reported, not the wrapper.
                t = ee.getCause();
            } catch (InterruptedException ie) {
                // Restores the interrupt flag; nothing is reported in this case.
                Thread.currentThread().interrupt(); // ignore/reset
            }
        }
        if (t != null) ((CrashReporter) errorReporter).reportThrowable(t);
    }
}
