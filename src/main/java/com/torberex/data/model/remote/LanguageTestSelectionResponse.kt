/*
 * Decoded selection option of a language test: the clt_id key becomes id, and content is kept as
 * received text.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LanguageTestSelectionResponse(
    @SerialName("clt_id")
    val id: Long,
    @SerialName("content")
    val content: String
): DataModel
