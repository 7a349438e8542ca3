package com.unity3d.mediation.retrymanager;

/** Runs a request again when it fails. */
public interface RetryPolicy {
}
