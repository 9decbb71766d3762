/*
 * Carries the shortened link decoded from the JSON key short_url.
 */
package com.torberex.data.model.remote.util

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A payload without that key fails decoding.
 */
@Serializable
data class ShortUrlResponse(
    @SerialName("short_url")
    val shortUrl: String
) : DataModel
