/*
 * Pairs a sentence's position, sent as idx, with its text.
 */
package com.torberex.entity.payload

import com.google.gson.annotations.SerializedName

data class SentencePayload(
    @SerializedName("idx")
    val index: Int,
    @SerializedName("content")
    val content: String
)
