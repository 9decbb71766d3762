/*
 * Decodes one inquiry answer from JSON with kotlinx.serialization, mapping the answer_id key to id
 * and keeping create_date as a plain string.
 */
package com.torberex.data.model.remote.store

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoreInquiryAnswerResponse(
    @SerialName("answer_id")
    val id: Int,
    @SerialName("content")
    val content: String,
    @SerialName("create_date")
    val createDate: String,
) : DataModel
