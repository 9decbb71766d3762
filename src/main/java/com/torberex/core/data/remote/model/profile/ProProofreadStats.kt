/*
 * Per-language proofreading statistics from Gson: a done count and five averaged ratings.
 */
package com.torberex.core.data.remote.model.profile

import com.google.gson.annotations.SerializedName

data class ProProofreadStats(
    @SerializedName("pro_proofreader_lang_id") val id: Long,
    @SerializedName("lang_org") val languageOrigin: String,
    @SerializedName("pf_cnt") val doneCount: Int,
    @SerializedName("satisfaction_avg") val satisfactionAvg: Float = 0f,
    @SerializedName("deadline_avg") val deadlineAvg: Float = 0f,
    @SerializedName("communication_avg") val communicationAvg: Float = 0f,
    @SerializedName("price_avg") val priceAvg: Float = 0f,
    @SerializedName("accuracy_avg") val accuracyAvg: Float = 0f
)
