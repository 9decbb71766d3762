/*
 * Holds one translation entry with its author, like and report counts, flags for whether the
 * current user wrote it or already liked it, its blinded state and its creation time.
 */
package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.Timestamp
import com.torberex.domain.model.request.SimpleUserInfoEntity

data class CutTranslationEntity(
    val trId: Int,
    val content: String,
    val user: SimpleUserInfoEntity,
    val isMe: Boolean,
    val likes: Int,
    val reportCount: Int,
    val alreadyLiked: Boolean,
    val isBlinded: Boolean,
    val createDate: Timestamp
) : DomainModel
