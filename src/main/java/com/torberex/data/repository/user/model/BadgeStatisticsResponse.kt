/*
 * Holds one badge statistic decoded from JSON, with the badge_meta_id key read into id.
 */
package com.torberex.data.repository.user.model

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing rate decodes as 0, while a missing key for any other field makes decoding fail.
 */
@Serializable
data class BadgeStatisticsResponse(
    @SerialName("badge_meta_id")
    val id: Long,
    val type: String,
    val level: String,
    val name: String,
    val amount: Long,
    val rate: Float = 0f
) : DataModel
