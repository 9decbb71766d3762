/*
 * One history entry: status, point and exp counts, situation, keywords, sttText, feedback text and
 * a feedback-reason visibility flag.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

data class SpeakingHistoryItemEntity(
    val status: String,
    val point: Int,
    val exp: Int,
    val situation: String,
    val mainKeyword: String,
    val subKeywords: List<String>,
    val sttText: String,
    val feedbackText: String,
    val isFeedbackReasonVisible: Boolean
) : DomainModel
