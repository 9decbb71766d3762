/*
 * Gson-mapped response carrying one shortened URL from the short_url key.
 */
package com.torberex.entity

import com.google.gson.annotations.SerializedName

data class ShortUrlResponse(
    @SerializedName("short_url")
    val shortUrl: String
)
