/*
 * Decodes one JSON record for a source and destination language pair into a Kotlin value with
 * kotlinx.serialization, mapping its snake_case keys onto readable property names.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys without defaults must appear in the JSON or decoding fails; each average takes null whether
 * its key is absent or explicitly null.
 */
@Serializable
data class ProTranslateStatsResponse(
    @SerialName("dt_lang_id") val id: Long,
    @SerialName("src_lang_id") val fromLanguageId: Int,
    @SerialName("src_lang_org") val fromLanguageOrigin: String,
    @SerialName("dst_lang_id") val toLanguageId: Int,
    @SerialName("dst_lang_org") val toLanguageOrigin: String,
    @SerialName("tr_cnt") val doneCount: Int,
    @SerialName("satisfaction_avg") val satisfactionAvg: Double? = null,
    @SerialName("deadline_avg") val deadlineAvg: Double? = null,
    @SerialName("communication_avg") val communicationAvg: Double? = null,
    @SerialName("price_avg") val priceAvg: Double? = null,
    @SerialName("accuracy_avg") val accuracyAvg: Double? = null,
) : DataModel
