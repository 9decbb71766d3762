/*
 * Holds arcade chat metadata decoded by kotlinx.serialization, with snake_case JSON keys mapped to
 * properties.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only chat_length is required; if chat_qc_reason is absent it decodes as null, and if talkers is
 * absent it becomes an empty list.
 */
@Serializable
data class ArcadeChatMetaResponse(
    @SerialName("chat_length")
    val chatLength: ChatLengthLimitResponse,
    @SerialName("chat_qc_reason")
    val chatQcReason: ChatQcReasonsResponse? = null,
    val talkers: List<String> = emptyList()
) : DataModel
