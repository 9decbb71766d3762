/*
 * Decodes a comment JSON object into a DataModel.
 */
package com.torberex.data.model.remote.lite

import com.torberex.data.model.DataModel
import com.torberex.data.model.remote.archive.SimpleUserResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * JsonNames lets content decode from either content or comment_content, while encoding always
 * writes content.
 */
@Serializable
data class CommentResponse(
    @SerialName("comment_id") val id: Long,
    @SerialName("comment_date") val date: String,
    val user: SimpleUserResponse,
    @SerialName("content") @JsonNames("comment_content") val content: String
) : DataModel
