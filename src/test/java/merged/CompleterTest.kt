/*
 * The test checks that a CallbackToFutureAdapter future built from a(0, deferred, "tag") ends the
 * same way as the deferred. A value passes through unchanged, and a failure comes out of get() as
 * an ExecutionException whose cause keeps the original message.
 */
package merged

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.privacysandbox.ads.adservices.java.internal.a
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class CompleterTest {
    /**
     * Job delegates to a CompletableDeferred so the test can complete it while handing over only a
     * Deferred. The opt-in is needed because Deferred is marked as internal for inheritance.
     */
    @OptIn(InternalForInheritanceCoroutinesApi::class)
    private class Job<T>(val deferred: CompletableDeferred<T> = CompletableDeferred()) : Deferred<T> by deferred

    @Test
    fun theDeferredOutcomeReachesTheFuture() {
        val done = Job<String>()
        val future = CallbackToFutureAdapter.getFuture<Any?>(a(0, done, "tag"))
        done.deferred.complete("value")
        assertEquals("value", future.get())

        val failing = Job<String>()
        val failed = CallbackToFutureAdapter.getFuture<Any?>(a(0, failing, "tag"))
        failing.deferred.completeExceptionally(IllegalStateException("no"))
        // cause!! relies on ExecutionException carrying the deferred's exception.
        assertEquals("no", assertThrows(ExecutionException::class.java) { failed.get() }.cause!!.message)
    }
}
