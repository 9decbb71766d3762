package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One uploaded image, reported to the event after its upload to the storage bucket: the bucket
 * key, the image's hash, size, place, device, caption, category and whether it is featured (Y/N).
 */
@Serializable
data class ArcadeImageCollectImageSubmitPayload(
    val key: String,
    @SerialName("img_hash") val imgHash: String,
    val width: Int,
    val height: Int,
    val lat: String,
    val lon: String,
    val device: String? = null,
    val caption: String? = null,
    @SerialName("category_id") val categoryId: Int? = null,
    @SerialName("featured_yn") val featuredYn: String,
) : DataModel
