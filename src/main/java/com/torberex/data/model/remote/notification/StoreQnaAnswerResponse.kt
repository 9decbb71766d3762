/*
 * Decodes a store Q&A answer, mapping the snake_case keys answer_id and create_date to Kotlin
 * names and nesting the answering user as SimpleUserResponse.
 */
package com.torberex.data.model.remote.notification

import com.torberex.data.model.DataModel
import com.torberex.data.model.remote.archive.SimpleUserResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoreQnaAnswerResponse(
    @SerialName("answer_id")
    val answerId: Int,
    val content: String,
    @SerialName("create_date")
    val createDate: String,
    val user: SimpleUserResponse
) : DataModel
