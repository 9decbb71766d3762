/*
 * Carries one chat message with its sender id, optional sender info, text, send time and admin
 * flag.
 */
package com.torberex.domain.model.pro

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.Timestamp
import com.torberex.domain.model.request.SimpleUserInfo

/**
 * isRead is the only var, so it can change after creation, and that changes equals and hashCode
 * results.
 */
data class ProChatMessage(
    val id: String,
    val senderId: Long,
    val sender: SimpleUserInfo?,
    val message: String,
    val sendTimeStamp: Timestamp,
    var isRead: Boolean,
    val isAdmin: Boolean,
): DomainModel
