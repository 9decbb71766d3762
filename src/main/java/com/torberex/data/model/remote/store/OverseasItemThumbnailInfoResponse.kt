/*
 * Decodes a thumbnail's url, width and height from serialized keys of the same names.
 */
package com.torberex.data.model.remote.store

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any of the three keys is missing.
 */
@Serializable
data class OverseasItemThumbnailInfoResponse(
    @SerialName("url")
    val url: String,
    @SerialName("width")
    val width: Int,
    @SerialName("height")
    val height: Int,
) : DataModel
