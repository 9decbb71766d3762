/*
 * Deserializes level progress data, including its list of sub-levels.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only nextLevel and nextLevelExp may be absent; they default to empty and null.
 */
@Serializable
data class LevelInfoResponse(
    @SerialName("main_level_text")
    val level: String,
    @SerialName("next_main_level_text")
    val nextLevel: String = "",
    @SerialName("image_url")
    val imageUrl: String,
    @SerialName("next_level_exp")
    val nextLevelExp: Int? = null,
    @SerialName("sub_levels")
    val subLevelInfos: List<SubLevelInfoResponse>
) : DataModel
