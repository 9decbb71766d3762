package com.torberex.data.model.remote.arcade

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ArcadeDashboardFeed 조회
 */
@Serializable
data class ArcadeDashboardFeedResponse(
    @SerialName("id") val id: Long,
    @SerialName("card_type") val cardType: String,
    @SerialName("link_url") val linkUrl: String? = null,
    @SerialName("title") val title: String,
    @SerialName("title_color") val titleColor: String,
    @SerialName("background_color") val backgroundColor: String,
    @SerialName("main_image_url") val imageUrl: String,
    @SerialName("icon_image_url") val iconUrl: String,
    @SerialName("random_text_list") val encourageTexts: List<String>,
    @SerialName("point_text") val perPointText: String,
    @SerialName("day_text") val dayText: String,
    @SerialName("participating_text") val participatingText: String,
)
