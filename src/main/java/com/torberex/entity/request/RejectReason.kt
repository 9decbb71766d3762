/*
 * Carries one rejection's reason key, description and optional memo, parsed from JSON.
 */
package com.torberex.entity.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The description is read from reject_description or description, and proRejId and
 * rejectReasonMemo may be null.
 */
data class RejectReason(
    @SerializedName("dt_rej_id")
    val proRejId: Long?,
    @SerializedName("reject_reason_key")
    val rejectReasonKey: String,
    @SerializedName("reject_description", alternate = ["description"])
    val rejectDescription: String,
    @SerializedName("reject_reason_memo")
    val rejectReasonMemo: String?
) : Serializable
