/*
 * Error logging with a stack trace under one fixed tag.
 */
package com.zenvovel.ads

import android.util.Log

object ZenvovelLog {

    private const val TAG = "Zenvovel"

    fun e(message: String, throwable: Throwable) {
        Log.e(TAG, message, throwable)
    }

}
