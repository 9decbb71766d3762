/*
 * Holds statistics for one language pair read from JSON by Gson: the pair's ids and
 * original-language names, a count of finished translations, and five averaged ratings.
 */
package com.torberex.core.data.remote.model.profile

import com.google.gson.annotations.SerializedName

/**
 * Only the five averages have default values, and those apply only when the constructor is called
 * directly without them.
 */
data class ProTranslateStats(
    @SerializedName("dt_lang_id")
    val id: Long,

    @SerializedName("src_lang_id")
    val fromLanguageId: Int,

    @SerializedName("src_lang_org")
    val fromLanguageOrigin: String,

    @SerializedName("dst_lang_id")
    val toLanguageId: Int,

    @SerializedName("dst_lang_org")
    val toLanguageOrigin: String,

    @SerializedName("tr_cnt")
    val doneCount: Int,

    @SerializedName("satisfaction_avg")
    val satisfactionAvg: Float = 0f,

    @SerializedName("deadline_avg")
    val deadlineAvg: Float = 0f,

    @SerializedName("communication_avg")
    val communicationAvg: Float = 0f,

    @SerializedName("price_avg")
    val priceAvg: Float = 0f,

    @SerializedName("accuracy_avg")
    val accuracyAvg: Float = 0f
)
