/*
 * Maps a JSON object of per-language proofreading statistics onto Kotlin properties, with each
 * SerialName giving the JSON key.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if any of the first three keys is missing. Each average defaults to null, so a
 * missing average key decodes as null instead of failing.
 */
@Serializable
data class ProProofreadStatsResponse(
    @SerialName("pro_proofreader_lang_id")
    val id: Long,
    @SerialName("lang_org")
    val languageOrigin: String,
    @SerialName("pf_cnt")
    val doneCount: Int,
    @SerialName("satisfaction_avg")
    val satisfactionAvg: Double? = null,
    @SerialName("deadline_avg")
    val deadlineAvg: Double? = null,
    @SerialName("communication_avg")
    val communicationAvg: Double? = null,
    @SerialName("price_avg")
    val priceAvg: Double? = null,
    @SerialName("accuracy_avg")
    val accuracyAvg: Double? = null
) : DataModel
