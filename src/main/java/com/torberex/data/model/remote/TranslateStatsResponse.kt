/*
 * Carries one translation's statistics, decoded by kotlinx.serialization, mapping serialized keys
 * to property names.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any key is absent.
 */
@Serializable
data class TranslateStatsResponse(
    @SerialName("cts_id")
    val id: Long,
    @SerialName("src_lang_org")
    val fromLanguageOrigin: String,
    @SerialName("dst_lang_org")
    val toLanguageOrigin: String,
    @SerialName("selected_score")
    val earnPoint: Long,
    @SerialName("reco_score")
    val recommendedCount: Long,
) : DataModel
