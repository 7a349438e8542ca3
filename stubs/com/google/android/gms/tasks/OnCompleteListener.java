// Stand-in for Google Play services' OnCompleteListener (served by Google's repository only, not Maven Central).
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
