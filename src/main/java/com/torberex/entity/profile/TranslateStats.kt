/*
 * Gson-mapped translation statistics for one source and destination language pair, carrying two
 * scores.
 */
package com.torberex.entity.profile

import com.google.gson.annotations.SerializedName

data class TranslateStats(
    @SerializedName(value = "cts_id")
    val id: Long,
    @SerializedName(value = "src_lang_org")
    val fromLanguageOrigin: String,
    @SerializedName(value = "dst_lang_org")
    val toLanguageOrigin: String,
    @SerializedName(value = "selected_score")
    val earnPoint: Long,
    @SerializedName(value = "reco_score")
    val recommendedCount: Long
)
