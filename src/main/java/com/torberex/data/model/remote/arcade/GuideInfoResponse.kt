/*
 * Decodes a guide's title and url; neither has a default, so a missing field fails decoding.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GuideInfoResponse(
    val title: String,
    @SerialName("url") val guideUrl: String
) : DataModel
