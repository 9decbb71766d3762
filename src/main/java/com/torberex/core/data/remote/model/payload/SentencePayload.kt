/*
 * Gson model for one indexed sentence, used in proofreading submission lists.
 */
package com.torberex.core.data.remote.model.payload

import com.google.gson.annotations.SerializedName

data class SentencePayload(
    @SerializedName("idx")
    val index: Int,
    @SerializedName("content")
    val content: String
)
