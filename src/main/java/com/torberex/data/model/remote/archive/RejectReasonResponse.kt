/*
 * Holds one reject reason decoded from JSON.
 */
package com.torberex.data.model.remote.archive

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Only the description lacks a default, so decoding fails unless the key reject_description or
 * description is present.
 */
@Serializable
data class RejectReasonResponse(
    @SerialName("dt_rej_id")
    val proRejId: Long = -1,
    @SerialName("reject_reason_key")
    val rejectReasonKey: String? = null,
    @JsonNames("description")
    val reject_description: String,
    @SerialName("reject_reason_memo")
    val rejectReasonMemo: String? = null
) : DataModel
