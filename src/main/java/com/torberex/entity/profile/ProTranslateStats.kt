/*
 * Holds translation statistics for one language pair, read from JSON through Gson SerializedName
 * key bindings.
 */
package com.torberex.entity.profile

import com.google.gson.annotations.SerializedName

/**
 * Pairs source and destination languages with a completed count and five rating averages, each
 * defaulting to 0f in the constructor.
 */
data class ProTranslateStats(
    @SerializedName("dt_lang_id") val id: Long,
    @SerializedName("src_lang_org") val fromLanguageOrigin: String,
    @SerializedName("dst_lang_org") val toLanguageOrigin: String,
    @SerializedName("tr_cnt") val doneCount: Int,
    @SerializedName("satisfaction_avg") val satisfactionAvg: Float = 0f,
    @SerializedName("deadline_avg") val deadlineAvg: Float = 0f,
    @SerializedName("communication_avg") val communicationAvg: Float = 0f,
    @SerializedName("price_avg") val priceAvg: Float = 0f,
    @SerializedName("accuracy_avg") val accuracyAvg: Float = 0f
)
