/*
 * Holds one FAQ entry read by Gson, with its category nested as a full CategoryResponse object
 * rather than an id.
 */
package com.torberex.core.data.remote.model.faq

import com.google.gson.annotations.SerializedName

data class FaqResponse(
    @SerializedName("faq_id") val id: Long,
    @SerializedName("question") val question: String,
    @SerializedName("answer") val answer: String,
    @SerializedName("parent_faq_id") val parentFaqId: Long,
    @SerializedName("priority") val priority: Double,
    @SerializedName("category") val category: CategoryResponse,
)
