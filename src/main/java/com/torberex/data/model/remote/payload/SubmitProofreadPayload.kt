/*
 * Serializable body pairing a request id sent as req_id with a SentencePayload list sent as
 * sentence_list and a memo; all three are required with no defaults.
 */
package com.torberex.data.model.remote.payload

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubmitProofreadPayload(
    @SerialName("req_id")
    val requestId: Long,
    @SerialName("sentence_list")
    val sentences: List<SentencePayload>,
    val memo: String,
)
