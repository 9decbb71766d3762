/*
 * Holds one language-test question as decoded from the remote JSON and maps it to the domain
 * entity, converting the status text and each selection with their own mappers.
 */
package com.torberex.data.model.remote

import com.torberex.data.mapper.toTestState
import com.torberex.data.model.DataModel
import com.torberex.domain.model.test.LanguageTestQuestionEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LanguageTestQuestionResponse(
    @SerialName("clt_meta_id") val id: Long,
    @SerialName("question") val question: String,
    @SerialName("status") var status: String,
    @SerialName("clt_list") val selectionList: List<LanguageTestSelectionResponse>
): DataModel

/**
 * The selection list keeps its order through map, and status is interpreted only by toTestState.
 */
fun LanguageTestQuestionResponse.toDomain(): LanguageTestQuestionEntity {
    return LanguageTestQuestionEntity(
        id = id,
        question = question,
        state = status.toTestState(),
        selectionList = selectionList.map { it.toDomain() }
    )
}
