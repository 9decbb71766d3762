/*
 * Decoded banner action: a type string plus the nested URL parts read from the "url" key.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoding fails when "type" or "url" is absent.
 */
@Serializable
data class ArcadeDashboardBannerActionType(
    @Required val type: String,
    @SerialName("url") val webViewUrlInfo: ArcadeDashboardBannerActionTypeUrl,
): DataModel
