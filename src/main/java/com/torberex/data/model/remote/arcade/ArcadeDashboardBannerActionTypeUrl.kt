/*
 * Decoded URL parts of a banner action, nested under the action's "url" key.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both "base" and "append" lack defaults, so each key must be present.
 */
@Serializable
data class ArcadeDashboardBannerActionTypeUrl(
    @SerialName("base") val baseUrl: String,
    val append: String,
): DataModel
