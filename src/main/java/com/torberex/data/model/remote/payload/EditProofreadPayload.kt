/*
 * Request body tying a response id to a request id; sentences and memo default to null so callers
 * may omit them.
 */
package com.torberex.data.model.remote.payload

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EditProofreadPayload(
    @SerialName("res_id")
    val responseId: Long,
    @SerialName("req_id")
    val requestId: Long,
    @SerialName("sentence_list")
    val sentences: List<SentencePayload>? = null,
    @SerialName("memo")
    val memo: String? = null,
)
