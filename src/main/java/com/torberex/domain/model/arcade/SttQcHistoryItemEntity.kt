/*
 * Immutable DomainModel value for one SttQc history entry.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

/**
 * Points are kept as separate basePoint and extraPoint values beside exp.
 */
data class SttQcHistoryItemEntity(
    val status: String,
    val originText: String,
    val myFeedback: String,
    val basePoint: Int,
    val extraPoint: Int,
    val exp: Int,
    val targetText: String,
    val feedbackResult: String,
    val isFeedbackReasonVisible: Boolean
) : DomainModel
