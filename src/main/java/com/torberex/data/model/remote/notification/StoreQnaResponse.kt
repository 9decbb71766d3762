/*
 * Holds one store question-and-answer entry decoded with kotlinx.serialization, linking a question
 * id to its product and answer.
 */
package com.torberex.data.model.remote.notification

import com.torberex.data.model.DataModel
import com.torberex.data.model.remote.store.SimpleStoreItemResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key question_id fills questionId; the other keys match the property names.
 */
@Serializable
data class StoreQnaResponse(
    @SerialName("question_id") val questionId: Int,
    val product: SimpleStoreItemResponse,
    val answer: StoreQnaAnswerResponse
): DataModel
