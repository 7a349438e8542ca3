/*
 * Signals a refused load; AdUnit.load reports it as TOO_MANY_LOAD_REQUESTS.
 */
package com.unity3d.mediation;

public final class TooManyLoadRequestsException extends AdException {
    public TooManyLoadRequestsException(String message) {
        super(message);
    }
}
