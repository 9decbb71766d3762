/*
 * Holds one speaking-history entry decoded from JSON by kotlinx.serialization, mapping each
 * snake_case key to a property, some renamed, and marking it as a DataModel.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only sttText and feedbackText have defaults, so only those keys may be missing; every other key
 * must be present for decoding to succeed.
 */
@Serializable
data class SpeakingHistoryItemResponse(
    @SerialName("status") val status: String,
    @SerialName("points") val point: Int,
    @SerialName("exp") val exp: Int,
    @SerialName("context") val situation: String,
    @SerialName("main_keyword") val mainKeyword: String,
    @SerialName("sub_keywords") val subKeywords: List<String>,
    @SerialName("stt_text") val sttText: String = "",
    @SerialName("feedback_text") val feedbackText: String = "",
    @SerialName("is_show_feedback_help") val isFeedbackReasonVisible: String
) : DataModel
