/*
 * Wraps the single short_url string that Gson reads from a reply.
 */
package com.torberex.core.data.remote.model.util

import com.google.gson.annotations.SerializedName

data class ShortUrlResponse(
    @SerializedName("short_url")
    val shortUrl:String
)
