/*
 * Gson fills one translation stats entry for a source and destination language pair. Here
 * selected_score lands in earnPoint and reco_score in recommendedCount.
 */
package com.torberex.core.data.remote.model.profile

import com.google.gson.annotations.SerializedName

data class TranslateStats(
    @SerializedName("cts_id")
    val id: Long,
    @SerializedName("src_lang_org")
    val fromLanguageOrigin: String,
    @SerializedName("dst_lang_org")
    val toLanguageOrigin: String,
    @SerializedName("selected_score")
    val earnPoint: Long,
    @SerializedName("reco_score")
    val recommendedCount: Long,
)
