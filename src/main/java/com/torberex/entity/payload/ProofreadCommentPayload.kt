/*
 * Holds a proofread request id, sent as req_id, plus an optional before_id that defaults to null.
 */
package com.torberex.entity.payload

import com.google.gson.annotations.SerializedName

data class ProofreadCommentPayload(
    @SerializedName("req_id")
    val proofreadRequestId: Long,
    @SerializedName("before_id")
    val beforeId: String? = null
)
