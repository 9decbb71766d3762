/*
 * Holds one user-written translation with its author, like and report counts, viewer flags,
 * blinded state and creation time.
 */
package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.Timestamp
import com.torberex.domain.model.request.SimpleUserInfo
import java.io.Serializable

/**
 * Unlike the other store models here, it implements Serializable for Java serialization.
 */
data class CutTranslation(
    val trId: Int,
    val content: String,
    val user: SimpleUserInfo,
    val isMe: Boolean,
    val likes: Int,
    val reportCount: Int,
    val alreadyLiked: Boolean,
    val isBlinded: Boolean,
    val createDate: Timestamp,
) : DomainModel, Serializable
