/*
 * Serializable body with three optional fields, each defaulting to null: a list of edited strings,
 * a report reason id, and a label id stored as purposeId.
 */
package com.torberex.data.model.remote.payload

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SttQcCardSubmissionPayload(
    @SerialName("edit_text_list")
    val edits: List<String>? = null,
    @SerialName("report_reason_id")
    val reportReasonId: Int? = null,
    @SerialName("label_id")
    val purposeId: Int? = null
)
