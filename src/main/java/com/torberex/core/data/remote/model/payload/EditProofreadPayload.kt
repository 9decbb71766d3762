/*
 * Adds a response id, sent as res_id, to SubmitProofreadPayload, and passes the request id,
 * sentences and memo to its constructor unchanged.
 */
package com.torberex.core.data.remote.model.payload

import com.google.gson.annotations.SerializedName

class EditProofreadPayload(
    @SerializedName("res_id")
    val responseId: Long,
    requestId: Long,
    sentences: List<SentencePayload>? = null,
    memo: String? = null
) : SubmitProofreadPayload(requestId, sentences, memo)
