/*
 * Groups a chat card's length bounds with an optional set of chat QC reasons.
 */
package com.torberex.core.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class ChatInfo(
    @SerializedName("chat_length")
    val chatLength: ChatLength,
    @SerializedName("chat_qc_reason")
    val chatQcReason: ChatQcReasonSet?
)
