/*
 * Serializable request body that carries a card's points, with an optional qc result and reason
 * id.
 */
package com.torberex.data.model.remote.payload

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * submission is a var that starts empty, so it can be filled in after the payload is built.
 */
@Serializable
data class CardSubmissionPayload(
    val points: Int,
    @SerialName("qc_result")
    val qcResult: String? = null,
    var submission: String = "",
    @SerialName("qc_reason_id")
    val qcReasonId: Int? = null,
)
