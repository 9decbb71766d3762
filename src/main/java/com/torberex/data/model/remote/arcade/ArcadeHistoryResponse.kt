package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields with a null default may be absent from the JSON; any other missing field makes decoding
 * throw.
 */
@Serializable
data class ArcadeHistoryResponse(
    val id: Long,
    @SerialName("card_type")
    val cardType: String,
    @SerialName("progress_status")
    val progressStatus: String,
    @SerialName("qc_type")
    val qcType: String? = null,
    @SerialName("qc_result")
    val qcResult: String? = null,
    val points: Int,
    @SerialName("qc_additional_points")
    val qcAdditionalPoints: Int,
    val content: ArcadeCardContentResponse,
    val objection: ObjectionResponse? = null,
    @SerialName("fail_reason")
    val failReason: FailReasonResponse? = null,
) : DataModel
