package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The resolver body that a.attachCompleter runs: once the deferred completes, the completer gets
 * its value, its failure or a cancellation. The tag is returned for the future's description.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun a(deferred: Deferred<*>, tag: Any?, completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
    deferred.invokeOnCompletion {
        when (it) {
            null -> completer.set(deferred.getCompleted())
            is CancellationException -> completer.setCancelled()
            else -> completer.setException(it)
        }
    }
    return tag
}
