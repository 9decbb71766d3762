/*
 * Immutable domain value for one comment: its text, creation timestamp and author details.
 */
package com.torberex.domain.model.lite

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.LocalTimeStamp

/**
 * The author is given both by userId and by the display fields userName and userProfileUrl.
 */
data class Comment(
    val id: Long,
    val content: String,
    val createDate : LocalTimeStamp,
    val userId: Long,
    val userName: String,
    val userProfileUrl: String,
    val isMe: Boolean,
) : DomainModel
