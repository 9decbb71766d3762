/*
 * Decodes one arcade SttQc history entry from JSON into a DataModel, mapping several JSON keys to
 * differently named properties.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if any of the first six keys is missing, while absent edit, feedback and
 * help-flag keys default to empty text and the string "N".
 */
@Serializable
data class SttQcHistoryItemResponse(
    @SerialName("status") val status: String,
    @SerialName("text") val originText: String,
    @SerialName("my_feedback_text") val myFeedback: String,
    @SerialName("base_points") val basePoint: Int,
    @SerialName("additional_points") val extraPoint: Int,
    @SerialName("exp") val exp: Int,
    @SerialName("edit_text") val targetText: String = "",
    @SerialName("feedback_text") val feedbackResult: String = "",
    @SerialName("is_show_feedback_help") val isFeedbackReasonVisible: String = "N"
) : DataModel
