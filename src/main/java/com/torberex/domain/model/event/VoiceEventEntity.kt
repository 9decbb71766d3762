/*
 * Holds one event's ids, language, join flag, start and end Timestamps, status and display text as
 * an immutable DomainModel.
 */
package com.torberex.domain.model.event

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.Timestamp

/**
 * Only thumbnailUrl and notice may be null; status stays a plain String.
 */
data class VoiceEventEntity(
    val beforeId: String,
    val eventId: Long,
    val langId: Int,
    val isJoined: Boolean,
    val thumbnailUrl: String?,
    val startAt: Timestamp,
    val endAt: Timestamp,
    val status: String,
    val notice: String?,
    val title: String,
    val isNotExpired: Boolean,
    val isEnableStatus: Boolean,
    val systemLangCode: String
): DomainModel
