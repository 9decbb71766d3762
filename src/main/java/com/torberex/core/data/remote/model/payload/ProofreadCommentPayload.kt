/*
 * Carries a proofread request id and an optional before_id, which is null unless the caller sets
 * it; Gson writes them under snake_case keys.
 */
package com.torberex.core.data.remote.model.payload

import com.google.gson.annotations.SerializedName

data class ProofreadCommentPayload(
    @SerializedName("req_id")
    val proofreadRequestId: Long,
    @SerializedName("before_id")
    val beforeId: String? = null
)
