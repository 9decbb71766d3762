/*
 * Pairs the chat length limits with an optional set of reason lists. chatQcReason is null when the
 * JSON omits that key.
 */
package com.torberex.app.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class ChatContentResponse(
    @SerializedName("chat_length")
    val chatLength: ChatLengthLimitResponse,
    @SerializedName("chat_qc_reason")
    val chatQcReason: ChatQcReasonSetResponse?
)
