/*
 * Holds one chat message as a domain model; only isRead is a var, so a message's read state can
 * change after construction.
 */
package com.torberex.domain.model.pro

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.Timestamp
import com.torberex.domain.model.request.SimpleUserInfoEntity

data class ProChatMessageEntity(
    val id: String,
    val senderId: Long,
    val sender: SimpleUserInfoEntity?,
    val message: String,
    val sendTimeStamp: Timestamp,
    var isRead: Boolean,
    val isAdmin: Boolean
) : DomainModel
