/*
 * Gson request body submitting a proofreading request id with optional sentences and memo. The
 * class is open and can convert itself into an edit payload.
 */
package com.torberex.core.data.remote.model.payload

import com.google.gson.annotations.SerializedName

open class SubmitProofreadPayload(
    @SerializedName("req_id")
    val requestId: Long,
    @SerializedName("sentence_list")
    val sentences: List<SentencePayload>? = null,
    @SerializedName("memo")
    val memo: String? = null
) {
    /**
     * Passes resId first, then this payload's request id, sentences and memo positionally into
     * EditProofreadPayload's constructor.
     */
    fun toEditPayload(resId: Long): EditProofreadPayload {
        return EditProofreadPayload(
            resId,
            requestId,
            sentences,
            memo
        )
    }
}
