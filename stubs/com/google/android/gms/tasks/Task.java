// Stand-in for Google Play services' Task (com.google.android.gms:play-services-tasks is served by
// Google's repository only, not Maven Central): a result holder that tells its listeners on the main looper.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
