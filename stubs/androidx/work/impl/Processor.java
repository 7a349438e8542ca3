// Stand-in for WorkManager's Processor (see utils/futures/SettableFuture.java for why).
package androidx.work.impl;

import com.google.common.util.concurrent.n;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tracks running workers and tells its listeners when each one has run. */
public class Processor {
    public interface ExecutionListener {
        void onExecuted(String workSpecId, boolean needsReschedule);
    }

    final Map<String, WorkerWrapper> running = new ConcurrentHashMap<>();
    private final List<ExecutionListener> listeners = new CopyOnWriteArrayList<>();

    public void addExecutionListener(ExecutionListener listener) {
        listeners.add(listener);
    }

    public void startWork(WorkerWrapper worker) {
        running.put(worker.getWorkSpecId(), worker);
    }

    /** A worker's future finished: a failed or unfinished one asks to be rescheduled. */
    public static void c(Processor processor, n future, WorkerWrapper worker) {
        boolean needsReschedule;
        try {
            needsReschedule = (Boolean) future.get();
        } catch (Exception e) {
            needsReschedule = true;
        }
        processor.running.remove(worker.getWorkSpecId());
        for (ExecutionListener listener : processor.listeners) {
            listener.onExecuted(worker.getWorkSpecId(), needsReschedule);
        }
    }
}
