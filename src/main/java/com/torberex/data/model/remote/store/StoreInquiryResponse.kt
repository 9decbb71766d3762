/*
 * Describes one decoded store inquiry with its question id, category id, text, creation date
 * string and product.
 */
package com.torberex.data.model.remote.store

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * answer defaults to null when the key is missing, so inquiries without an answer key still
 * decode.
 */
@Serializable
data class StoreInquiryResponse(
    @SerialName("question_id")
    val id: Int,
    @SerialName("category_id")
    val categoryId: Int,
    val content: String,
    @SerialName("create_date")
    val createDate: String,
    val product: SimpleStoreItemResponse,
    val answer: StoreInquiryAnswerResponse? = null
): DataModel
