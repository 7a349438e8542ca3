package com.zenvovel.ads

import android.content.Context
import android.graphics.BitmapFactory
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

object ImageUtils {

    private val client by lazy { OkHttpClient() }

    /**
     * Judged by the URL's path, so a query or fragment does not hide the extension.
     */
    fun isGif(url: String) = url.substringBefore('#').substringBefore('?').endsWith(".gif", ignoreCase = true)

    /**
     * The body of a successful GET; null on an HTTP error, a bad URL or an I/O failure.
     */
    suspend fun download(url: String): ByteArray? = runCatching {
        client.newCall(Request.Builder().url(url).build()).await().use { if (it.isSuccessful) it.body?.bytes() else null }
    }.getOrNull()

    /**
     * Writes the creative to the app's cache, one file per URL; true once it is there.
     */
    fun store(context: Context, url: String, extension: String, bytes: ByteArray) = runCatching {
        val dir = File(context.cacheDir, "zenvovel").apply { mkdirs() }
        File(dir, "${url.hashCode().toUInt().toString(16)}.$extension").writeBytes(bytes)
    }.isSuccess

}

object StaticImageLoader {

    /**
     * Keeps the image only when it decodes as a bitmap.
     */
    suspend fun cacheStatic(context: Context, url: String): Boolean {
        val bytes = ImageUtils.download(url) ?: return false
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        return bounds.outWidth > 0 && ImageUtils.store(context, url, "img", bytes)
    }

}

object GifImageLoader {

    /**
     * The GIF is kept byte for byte, so all its frames stay.
     */
    suspend fun cacheImage(context: Context, url: String): Boolean {
        val bytes = ImageUtils.download(url) ?: return false
        return ImageUtils.store(context, url, "gif", bytes)
    }

}
