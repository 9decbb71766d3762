package com.torberex.core.data.remote.model.request

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 거절시 선택할 수 있는 이유
 */
data class RejectReason(
    @SerializedName("dt_rej_id")
    val proRejId: Long?,
    @SerializedName("reject_reason_key")
    val rejectReasonKey: String?,
    @SerializedName("reject_description", alternate = ["description"])
    val rejectDescription: String,
    @SerializedName("reject_reason_memo")
    val rejectReasonMemo: String?
) : Serializable
