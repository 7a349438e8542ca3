/*
 * Prefetches an ad's image before it is shown. Non-image formats count as success with nothing to
 * do. Image ads are cached on the IO dispatcher by a GIF or static loader, chosen from the URL.
 */
package com.zenvovel.ads

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdImageCache(private val adResponse: AdResponse) {

    suspend fun cacheIfNeeded(context: Context) =
        if (adResponse.format == AdFormat.IMAGE) cacheImage(context) else true

    private suspend fun cacheImage(context: Context) = withContext(Dispatchers.IO) {
        val imageUrl = adResponse.imageUrl
        when {
            // A missing or blank URL is reported as a failure, not skipped.
            imageUrl.isNullOrBlank() -> false
            !ImageUtils.isGif(imageUrl) -> StaticImageLoader.cacheStatic(context, imageUrl)
            else -> GifImageLoader.cacheImage(context, imageUrl)
        }
    }

}
