/*
 * Decoded banner background: a color string and an optional image URL.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "image_url" accepts a JSON null, and neither property has a default value.
 */
@Serializable
data class ArcadeDashboardBannerBackground(
    val color: String,
    @SerialName("image_url") val imageUrl: String?,
): DataModel
