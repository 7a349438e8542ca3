/*
 * Checks AdImageCache against a local HTTP server. Image ads have their URL downloaded into the
 * cache folder, a blank URL fails, and non-image formats need no download. The server encodes a
 * 2x2 image in the format named by the request path's extension.
 */
package com.zenvovel.ads

import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class AdImageCacheTest {

    private val context = RuntimeEnvironment.getApplication()
    private val cache = File(context.cacheDir, "zenvovel")

    /**
     * Encodes a blank 2x2 RGB image with ImageIO in the given format, such as "png" or "gif".
     */
    private fun image(format: String) =
        ByteArrayOutputStream().also { ImageIO.write(BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), format, it) }.toByteArray()

    @Test
    fun cachesAStaticAndAGifImageFromTheirUrls() = runBlocking {
        // Port 0 makes the OS pick a free port, which is read back through server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = image(exchange.requestURI.path.substringAfterLast('.'))
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            assertTrue(AdImageCache(AdResponse(AdFormat.IMAGE, "$base/a.png")).cacheIfNeeded(context))
            assertTrue(AdImageCache(AdResponse(AdFormat.IMAGE, "$base/b.gif?v=1")).cacheIfNeeded(context))
            // The PNG is expected as "img" and the GIF as "gif", so the query never reaches a file
            // name.
            assertEquals(setOf("img", "gif"), cache.listFiles()!!.map { it.extension }.toSet())
        } finally {
            // Stops with no delay, even after a failed assertion.
            server.stop(0)
        }
    }

    @Test
    fun aBlankUrlFailsAndOtherFormatsNeedNothing() = runBlocking {
        // A URL of a single space counts as blank and fails.
        assertFalse(AdImageCache(AdResponse(AdFormat.IMAGE, " ")).cacheIfNeeded(context))
        assertTrue(AdImageCache(AdResponse(AdFormat.VIDEO)).cacheIfNeeded(context))
        // Neither call creates the cache folder.
        assertFalse(cache.exists())
    }

}
