/*
 * These tests check several small helpers, each on its own. They cover the OkHttp Call.await
 * bridge against a local HttpServer, View.removeFromParent, the
 * Constraints.Builder.requireConnectedNetwork shortcut, the create delegate that pairs a
 * conversion with its inverse, and the Gson shape of the JSON models. The await test starts the
 * server itself and must always release the blocked handler and stop the server, so that part runs
 * under try/finally.
 */
package com.zenvovel.ads

import android.view.View
import android.widget.FrameLayout
import androidx.work.Constraints
import androidx.work.NetworkType
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class HelpersTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun awaitGivesTheResponseFailsWithTheCallAndCancelsItWithTheCoroutine(): Unit = runBlocking {
        val release = CountDownLatch(1)
        // Port 0 lets the OS choose a free port, and a backlog of 0 means the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            if (exchange.requestURI.path == "/slow") release.await()
            // The content length of 2 matches the two bytes of "ok".
            exchange.sendResponseHeaders(200, 2)
            exchange.responseBody.use { it.write("ok".toByteArray()) }
        }
        server.start()
        val client = OkHttpClient()
        fun call(path: String) = client.newCall(Request.Builder().url("http://127.0.0.1:${server.address.port}$path").build())
        try {
            call("/").await().use { assertEquals("ok", it.body!!.string()) }
            val slow = call("/slow")
            // UNDISPATCHED runs the coroutine on this thread up to its first suspension, so await
            // is already waiting when cancelAndJoin runs. On runBlocking's single thread, a normal
            // launch would be cancelled before await was ever reached.
            launch(start = CoroutineStart.UNDISPATCHED) { slow.await() }.cancelAndJoin()
            // isCanceled shows that the coroutine's cancellation reached the OkHttp call itself.
            assertTrue(slow.isCanceled())
        } finally {
            // Counting down frees the handler thread still blocked on "/slow", so stop is not left
            // waiting on it.
            release.countDown()
            server.stop(0)
        }
        // The server is stopped by now, so the connection fails and await throws IOException. A
        // nested runBlocking is needed because assertThrows takes a non-suspending lambda.
        assertThrows(IOException::class.java) { runBlocking { call("/").await() } }
    }

    @Test
    fun removesAViewFromItsParent() {
        val view = View(context)
        FrameLayout(context).addView(view)
        view.removeFromParent()
        assertNull(view.parent)
        // A view that has no parent gives null.
        assertNull(view.removeFromParent())
    }

    @Test
    fun requiresAConnectedNetwork() {
        assertEquals(NetworkType.CONNECTED, Constraints.Builder().requireConnectedNetwork().build().requiredNetworkType)
    }

    @Test
    fun pairsAConversionWithItsInverse() {
        // Setting 8080 and reading it back goes through both functions, and the value must come
        // back unchanged.
        var port: Int by create({ s: String -> s.toInt() }, { i: Int -> i.toString() })
        port = 8080
        assertEquals(8080, port)
    }

    @Test
    fun jsonModelsRoundTripUnderTheirKeys() {
        val gson = Gson()
        val app = App("a.b", Capabilities(true, false, true), true, listOf("p"), "android", "1.4.1", null, 3L, "3.0")
        assertEquals(app, gson.fromJson(gson.toJson(app), App::class.java))
        // An empty object must read back equal to ResponseError(), with no keys set.
        assertEquals(ResponseError(), gson.fromJson("{}", ResponseError::class.java))
        // The key names and their order in the JSON output are part of what is asserted.
        assertEquals("""{"code":"404","description":"gone"}""", gson.toJson(ResponseError("404", "gone")))
        assertEquals("""{"cid":5}""", gson.toJson(CellIdentityModel(5)))
        val wifi = WifiInfoModel("b", 2412, -50, "s")
        assertEquals("""{"bssid":"b","frequency":2412,"rssi":-50,"ssid":"s"}""", gson.toJson(wifi))
        assertEquals(wifi, gson.fromJson(gson.toJson(wifi), WifiInfoModel::class.java))
    }

}
