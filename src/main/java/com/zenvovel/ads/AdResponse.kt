package com.zenvovel.ads

import com.google.gson.annotations.SerializedName

/**
 * The ad the server returns, as Gson reads it: its creative format and, for images, the creative's URL.
 */
data class AdResponse(
    @SerializedName("format")
    val format: AdFormat,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
)

/**
 * Only IMAGE creatives are fetched ahead of showing.
 */
enum class AdFormat { IMAGE, VIDEO, HTML }
