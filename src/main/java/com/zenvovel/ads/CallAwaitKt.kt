/*
 * Suspends a coroutine until an enqueued OkHttp call finishes. It resumes with the response or
 * throws the IOException, and cancels the call if the coroutine is cancelled.
 */
package com.zenvovel.ads

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun Call.await() = suspendCancellableCoroutine<Response> { cont ->

    enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            // Once the coroutine is cancelled it has already ended, so this failure is dropped.
            if (cont.isCancelled) return

            cont.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            cont.resume(response)
        }
    })

    cont.invokeOnCancellation {
        try {
            cancel()
        } catch (e: Throwable) {
            // Failures while cancelling the call are ignored
        }
    }
}
