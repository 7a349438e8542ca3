/*
 * An error body with an optional code and description, both null by default.
 */
package com.zenvovel.ads

import com.google.gson.annotations.SerializedName

data class ResponseError(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("description")
    val description: String? = null,
)
