// Stand-in for Play services' TaskCompletionSource: Play services are not on Maven Central.
package com.google.android.gms.tasks;

/** Completes once, with a result or an exception; later completions are refused. */
public class TaskCompletionSource<TResult> {
    private boolean complete;
    private TResult result;
    private Exception exception;

    public synchronized boolean trySetResult(TResult value) {
        if (complete) return false;
        complete = true;
        result = value;
        notifyAll();
        return true;
    }

    public synchronized boolean trySetException(Exception e) {
        if (complete) return false;
        complete = true;
        exception = e;
        notifyAll();
        return true;
    }

    public void setResult(TResult value) {
        if (!trySetResult(value)) throw new IllegalStateException("Task is already complete");
    }

    public void setException(Exception e) {
        if (!trySetException(e)) throw new IllegalStateException("Task is already complete");
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized TResult getResult() {
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }
}
