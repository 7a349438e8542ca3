// Stand-in for Google Play services' OnSuccessListener (served by Google's repository only, not Maven Central).
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
