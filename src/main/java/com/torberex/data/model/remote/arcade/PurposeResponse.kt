/*
 * Decodes one answer option from JSON keys id, label_text and is_correct.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing is_correct key decodes as false rather than failing.
 */
@Serializable
data class PurposeResponse(
    val id: Int,
    @SerialName("label_text")
    val text: String,
    @SerialName("is_correct")
    val isAnswer: Boolean = false
) : DataModel
