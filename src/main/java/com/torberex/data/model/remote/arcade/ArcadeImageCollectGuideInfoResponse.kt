package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property is nullable or has a default, so decoding fails if any listed key is missing or
 * null.
 */
@Serializable
data class ArcadeImageCollectGuideInfoResponse(
    @SerialName("category")
    val category: String,
    @SerialName("guide_image_url")
    val imageUrl: String,
    @SerialName("guide_background_color")
    val backgroundColor: String,
    @SerialName("guide_description")
    val guideDescription: String,
    @SerialName("guide_list")
    val guideInfoList: List<GuideInfoResponse>,
) : DataModel
