/*
 * Decodes a product cut image's url, width and height from same-named keys.
 */
package com.torberex.data.model.remote.store

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlike the thumbnail response, this class does not implement DataModel.
 */
@Serializable
data class ProductCutImageResponse(
    @SerialName("url")
    val url: String,
    @SerialName("width")
    val width: Int,
    @SerialName("height")
    val height: Int
)
